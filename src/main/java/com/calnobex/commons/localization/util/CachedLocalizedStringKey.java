package com.calnobex.commons.localization.util;

import com.calnobex.commons.localization.stringkey.StringKey;

/**
 * Caches a StringKey's resolved text, so later locale changes are not reflected in a value already
 * read.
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
