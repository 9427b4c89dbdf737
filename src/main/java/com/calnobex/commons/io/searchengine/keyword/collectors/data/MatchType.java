/*
 * Keyword match modes keyed by their constant names. getMatchType returns null for an unknown key,
 * where valueOf would throw.
 */
package com.calnobex.commons.io.searchengine.keyword.collectors.data;

public enum MatchType {
	EXACT, PHRASE, BROAD;

	public String getKey() {
		return name();
	}

	public static MatchType getMatchType(String key) {
		for (MatchType type : values()) {
			if (type.getKey().equals(key)) {
				return type;
			}
		}
		return null;
	}
}
