/*
 * Defines the fixed set of keyword collector types as constants and finds one by key. The four
 * Google tool entries use the subclass that also offers language and country codes.
 */
package com.calnobex.commons.io.searchengine.keyword.collectors;

public class KeywordCollectorList {
	public static final KeywordCollectorType NONE = new KeywordCollectorType("NONE");
	public static final KeywordCollectorType OVERTURE = new KeywordCollectorType("OVERTURE");
	public static final KeywordCollectorType WORDTRACKER_API = new KeywordCollectorType("WORDTRACKER_API");
	public static final KeywordCollectorType GOOGLE_ADWORDS_KEYWORD_TOOL = new GoogleKeywordToolCollectorType("GOOGLE_ADWORDS_KEYWORD_TOOL");
	public static final KeywordCollectorType GOOGLE_ADWORDS_EXTERNAL_KEYWORD_TOOL = new GoogleKeywordToolCollectorType("GOOGLE_ADWORDS_EXTERNAL_KEYWORD_TOOL");
	public static final KeywordCollectorType GOOGLE_ADWORDS_EXACT_KEYWORD_TOOL = new GoogleKeywordToolCollectorType("GOOGLE_ADWORDS_EXACT_KEYWORD_TOOL");
	public static final KeywordCollectorType GOOGLE_ADWORDS_PHRASE_KEYWORD_TOOL = new GoogleKeywordToolCollectorType("GOOGLE_ADWORDS_PHRASE_KEYWORD_TOOL");

	/**
	 * Must list every constant above, because lookup scans only this array. It is declared after
	 * them so the references are already set during static initialization.
	 */
	private static final KeywordCollectorType[] ALL = {NONE, OVERTURE, WORDTRACKER_API, GOOGLE_ADWORDS_KEYWORD_TOOL,
			GOOGLE_ADWORDS_EXTERNAL_KEYWORD_TOOL, GOOGLE_ADWORDS_EXACT_KEYWORD_TOOL, GOOGLE_ADWORDS_PHRASE_KEYWORD_TOOL};

	/**
	 * Scans in declaration order and returns null for an unknown or null key.
	 */
	public static KeywordCollectorType getKeywordCollectorType(String key) {
		for (KeywordCollectorType type : ALL) {
			if (type.getKey().equals(key)) {
				return type;
			}
		}
		return null;
	}
}
