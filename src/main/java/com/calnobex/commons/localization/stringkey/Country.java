/*
 * Country values kept as one shared instance per ISO code. Codes are checked against the JDK's ISO
 * list, matched case-insensitively, with "UK" treated as "GB"; anything unknown, and null, maps to
 * UNKNOWN. Names are English display names, and readResolve keeps the one-per-code rule across
 * serialisation.
 */
package com.calnobex.commons.localization.stringkey;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Country implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final Set<String> CODES = new HashSet<String>(Arrays.asList(Locale.getISOCountries()));
	/**
	 * Cache of created countries keyed by upper-case ISO code, filled lazily by getCountry.
	 */
	private static final Map<String, Country> COUNTRIES = new ConcurrentHashMap<String, Country>();

	public static final Country UNKNOWN = new Country("", "Unknown");

	private final String code;
	private final String name;

	private Country(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public static boolean hasCountry(String code) {
		// Null gives false, and "uk" passes because toIsoCode maps it to "GB".
		return code != null && CODES.contains(toIsoCode(code));
	}

	public static Country getCountry(String code) {
		if (!hasCountry(code)) {
			return UNKNOWN;
		}
		String isoCode = toIsoCode(code);
		// computeIfAbsent on the concurrent map creates at most one instance per code even with
		// concurrent callers; "uk" gives the "GB" entry named by the JDK's English locale data.
		return COUNTRIES.computeIfAbsent(isoCode, c -> new Country(c, new Locale("", c).getDisplayCountry(Locale.ENGLISH)));
	}

	private static String toIsoCode(String code) {
		String upper = code.toUpperCase(Locale.ENGLISH);
		return upper.equals("UK") ? "GB" : upper;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}

	private Object readResolve() throws ObjectStreamException {
		// UNKNOWN's code maps back to the UNKNOWN constant, and any other code goes through
		// getCountry, so deserialised values share the cached instances.
		return code.isEmpty() ? UNKNOWN : getCountry(code);
	}
}
