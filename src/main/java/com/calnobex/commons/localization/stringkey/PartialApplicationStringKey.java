package com.calnobex.commons.localization.stringkey;

/**
 * StringKey created with one storage already in its chain, so getString passes the key through
 * that storage.
 */
public class PartialApplicationStringKey extends StringKey {

	public PartialApplicationStringKey(StringKeyStorage storage, String key) {
		super(key, storage);
	}
}
