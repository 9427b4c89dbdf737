package com.calnobex.commons.localization.stringkey;

/**
 * A key whose text is looked up in the given storage (a bundle of one part of the application).
 */
public class PartialApplicationStringKey extends StringKey {

	public PartialApplicationStringKey(StringKeyStorage storage, String key) {
		super(key, storage);
	}
}
