package com.calnobex.commons.io.searchengine.keyword.collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A Google keyword-tool collector, with the countries and languages the tool can be asked for.
 */
public class GoogleKeywordToolCollectorType extends KeywordCollectorType {
	private static final long serialVersionUID = 1L;

	/** ISO 639 codes of the languages. */
	public static final String[] ALL_LANGUAGES = Locale.getISOLanguages();

	public GoogleKeywordToolCollectorType(String key) {
		super(key);
	}

	/** A new mutable list of the ISO 3166 codes of the countries. */
	public static List<String> getAllCountries() {
		return new ArrayList<String>(Arrays.asList(Locale.getISOCountries()));
	}
}
