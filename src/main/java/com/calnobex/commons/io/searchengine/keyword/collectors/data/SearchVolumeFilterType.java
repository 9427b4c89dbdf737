package com.calnobex.commons.io.searchengine.keyword.collectors.data;

/**
 * Which search-volume figure is used; GLOBAL and LOCAL are older values migrated on load.
 */
public enum SearchVolumeFilterType {
	GOOGLE, SEARCH_NETWORK, GLOBAL, LOCAL;

	public String getKey() {
		return name();
	}

	/** The filter type with this key, or null. */
	public static SearchVolumeFilterType getSearchVolumeFilterType(String key) {
		for (SearchVolumeFilterType type : values()) {
			if (type.getKey().equals(key)) {
				return type;
			}
		}
		return null;
	}
}
