/*
 * A keyword collector type that also exposes ISO language and country codes from the JDK locale
 * tables. getAllCountries returns a new mutable list on every call, while ALL_LANGUAGES is one
 * shared array.
 */
package com.calnobex.commons.io.searchengine.keyword.collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class GoogleKeywordToolCollectorType extends KeywordCollectorType {
	private static final long serialVersionUID = 1L;

	public static final String[] ALL_LANGUAGES = Locale.getISOLanguages();

	public GoogleKeywordToolCollectorType(String key) {
		super(key);
	}

	public static List<String> getAllCountries() {
		return new ArrayList<String>(Arrays.asList(Locale.getISOCountries()));
	}
}
