package com.calnobex.commons.io.searchengine.searchengines.data;

/**
 * Parameters of a custom Bing engine.
 */
public class BingSearchParameters {

	/**
	 * Safe-search levels.
	 */
	public enum SafeStatus {
		OFF, MODERATE, STRICT
	}
}
