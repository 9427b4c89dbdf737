/*
 * Immutable descriptor of a keyword suggestor: a key that KeywordSuggestor puts into the request
 * path, plus a short and a long description. The package-private constructor limits creation to
 * this package, which matters because lookups compare types by reference.
 */
package com.calnobex.commons.io.searchengine.keyword.suggestors;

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
