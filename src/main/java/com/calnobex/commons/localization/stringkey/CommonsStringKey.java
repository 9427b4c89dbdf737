package com.calnobex.commons.localization.stringkey;

/**
 * A resource key of the shared framework bundle.
 */
public class CommonsStringKey extends StringKey {

	public CommonsStringKey(String key) {
		super(key);
	}
}
