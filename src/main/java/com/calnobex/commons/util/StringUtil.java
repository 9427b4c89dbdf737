package com.calnobex.commons.util;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String utilities.
 */
public final class StringUtil {

	private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}]+(?:['-][\\p{L}\\p{N}]+)*");

	private StringUtil() {
	}

	/** The words of {@code text} (letters and digits, joined by inner apostrophes or hyphens), each once, in order. */
	public static Collection<String> getUniqueKeywords(String text) {
		Set<String> words = new LinkedHashSet<String>();
		Matcher matcher = WORD.matcher(text);
		while (matcher.find()) {
			words.add(matcher.group());
		}
		return words;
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
