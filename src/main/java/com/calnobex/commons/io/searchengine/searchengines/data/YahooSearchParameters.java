package com.calnobex.commons.io.searchengine.searchengines.data;

/**
 * Parameters of a custom Yahoo! engine.
 */
public class YahooSearchParameters {

	/**
	 * Safe-search filters.
	 */
	public enum SafeFilter {
		OFF, MODERATE, STRICT
	}
}
