/*
 * Stateless string helpers: keyword extraction, null-tolerant text checks, URL parsing and
 * normalizing through UnicodeURL, HTML base-tag insertion, unique name generation and clipboard
 * copy.
 */
package com.calnobex.commons.util;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtil {

	public static final NumberFormat NUMBER_0_000_FORMAT = new DecimalFormat("0.000");

	/**
	 * A word is a run of letters or digits joined by single apostrophes or hyphens, such as don't
	 * or re-use.
	 */
	private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}]+(?:['-][\\p{L}\\p{N}]+)*");

	private StringUtil() {
	}

	public static Collection<String> getUniqueKeywords(String text) {
		// Keeps first-seen order and drops exact duplicates; matching is case-sensitive, so Rank
		// and rank both stay.
		Set<String> words = new LinkedHashSet<String>();
		Matcher matcher = WORD.matcher(text);
		while (matcher.find()) {
			words.add(matcher.group());
		}
		return words;
	}

	public static boolean containsAny(String text, String[] parts) {
		for (String part : parts) {
			if (text.contains(part)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isEmpty(Object value) {
		return value == null || value.toString().isEmpty();
	}

	public static String getStringOrEmpty(Object value) {
		return value == null ? "" : value.toString();
	}

	public static UnicodeURL getNotEmptyURL(String text) throws MalformedURLException {
		String spec = text == null ? "" : text.trim();
		if (spec.isEmpty()) {
			throw new MalformedURLException("empty URL");
		}
		// an empty path is refused through a proxy
		UnicodeURL url = new UnicodeURL((spec.contains("://") ? spec : "http://" + spec).replaceFirst("^([^:/]+://[^/?#]+)$", "$1/"));
		try {
			if (new URI(url.toString()).getHost() == null) {
				throw new MalformedURLException(spec);
			}
		} catch (URISyntaxException e) {
			throw new MalformedURLException(e.getMessage());
		}
		return url;
	}

	public static String getTldWithoutDot(UnicodeURL url) {
		String host = url.getHost();
		int dot = host.lastIndexOf('.');
		return dot < 0 ? "" : host.substring(dot + 1).toLowerCase(Locale.ROOT);
	}

	public static String removeWWWfromHost(UnicodeURL url) {
		String host = url.getUnicodeHost().toLowerCase(Locale.ROOT);
		return host.startsWith("www.") ? host.substring(4) : host;
	}

	public static void toClipboard(String text) {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
	}

	public static String toString(Object value) {
		return value == null ? null : value.toString();
	}

	public static UnicodeURL getHomePage(UnicodeURL url) throws MalformedURLException {
		return new UnicodeURL(url.toString().replaceFirst("^([^:/]+://[^/?#]+).*$", "$1/"));
	}

	public static String insertBaseURL(String html, String url, boolean replace) {
		// Without replace, any existing base tag leaves the HTML unchanged; otherwise the first
		// base tag is removed and the new one goes right after the first head tag.
		if (!replace && html.matches("(?is).*<base\\b.*")) {
			return html;
		}
		return html.replaceFirst("(?is)<base\\b[^>]*>", "").replaceFirst("(?i)<head\\b[^>]*>", "$0" + Matcher.quoteReplacement("<base href=\"" + url + "\">"));
	}

	public static String generate(String base, StringChecker checker) {
		String name = base;
		// Tries base, then base (2), base (3) and so on until the checker reports the name unused.
		for (int i = 2; checker.isExists(name); i++) {
			name = base + " (" + i + ")";
		}
		return name;
	}

	public abstract static class StringChecker {
		public abstract boolean isExists(String text);
	}
}
