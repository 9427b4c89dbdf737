/*
 * Holds the three levels of Yahoo's safe filter, from off to strict.
 */
package com.calnobex.commons.io.searchengine.searchengines.data;

public class YahooSearchParameters {

	public enum SafeFilter {
		OFF, MODERATE, STRICT
	}
}
