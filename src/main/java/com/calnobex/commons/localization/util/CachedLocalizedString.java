package com.calnobex.commons.localization.util;

/**
 * Computes its string on the first getString and reuses it after that; synchronisation makes
 * concurrent first callers share one result. If createString returns null, the next call computes
 * it again.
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
