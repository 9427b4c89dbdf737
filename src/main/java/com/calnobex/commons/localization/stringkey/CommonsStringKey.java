package com.calnobex.commons.localization.stringkey;

/**
 * StringKey for this library's texts; it starts with no storages, so getString returns the key
 * unchanged unless an extension adds one.
 */
public class CommonsStringKey extends StringKey {

	public CommonsStringKey(String key) {
		super(key);
	}
}
