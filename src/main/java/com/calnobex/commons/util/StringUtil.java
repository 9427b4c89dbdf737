package com.calnobex.commons.util;

/**
 * String utilities.
 */
public final class StringUtil {

	private StringUtil() {
	}

	/** Whether {@code text} contains any of {@code parts}. */
	public static boolean containsAny(String text, String[] parts) {
		for (String part : parts) {
			if (text.contains(part)) {
				return true;
			}
		}
		return false;
	}

	/** Whether {@code text} is null or empty. */
	public static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}
}
