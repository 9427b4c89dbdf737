package com.calnobex.commons.localization.util;

import com.calnobex.commons.localization.stringkey.StringKey;

/**
 * The text of a string key, looked up once.
 */
public class CachedLocalizedStringKey extends CachedLocalizedString {

	private final StringKey key;

	public CachedLocalizedStringKey(StringKey key) {
		this.key = key;
	}

	protected String createString() {
		return key.getString();
	}
}
