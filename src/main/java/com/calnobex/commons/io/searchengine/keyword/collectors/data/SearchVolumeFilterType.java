/*
 * Search volume filters keyed by constant name. The lookup returns null for an unknown or null
 * key, where valueOf would throw.
 */
package com.calnobex.commons.io.searchengine.keyword.collectors.data;

public enum SearchVolumeFilterType {
	GOOGLE, SEARCH_NETWORK, GLOBAL, LOCAL;

	public String getKey() {
		return name();
	}

	public static SearchVolumeFilterType getSearchVolumeFilterType(String key) {
		for (SearchVolumeFilterType type : values()) {
			if (type.getKey().equals(key)) {
				return type;
			}
		}
		return null;
	}
}
