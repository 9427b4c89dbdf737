package com.calnobex.commons.io.searchengine.keyword.collectors.data;

/**
 * Keyword match type of the keyword tool.
 */
public enum MatchType {
	EXACT, PHRASE, BROAD;

	public String getKey() {
		return name();
	}

	/** The match type with this key, or null. */
	public static MatchType getMatchType(String key) {
		for (MatchType type : values()) {
			if (type.getKey().equals(key)) {
				return type;
			}
		}
		return null;
	}
}
