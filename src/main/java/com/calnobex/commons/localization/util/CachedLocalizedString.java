package com.calnobex.commons.localization.util;

/**
 * A localized string computed on first use and kept.
 */
public abstract class CachedLocalizedString {

	private String string;

	protected abstract String createString();

	public synchronized String getString() {
		if (string == null) {
			string = createString();
		}
		return string;
	}

	public String toString() {
		return getString();
	}
}
