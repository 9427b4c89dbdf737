package com.calnobex.commons.io.searchengine.keyword.suggestors;

/**
 * A source of keyword suggestions: its key (the path the service answers under) and how the
 * source chooser describes it.
 */
public class KeywordSuggestorType {

	private final String key;
	private final String shortDescription;
	private final String description;

	KeywordSuggestorType(String key, String shortDescription, String description) {
		this.key = key;
		this.shortDescription = shortDescription;
		this.description = description;
	}

	public String getKey() {
		return key;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public String getDescription() {
		return description;
	}
}
