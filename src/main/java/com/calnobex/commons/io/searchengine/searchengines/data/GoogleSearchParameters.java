package com.calnobex.commons.io.searchengine.searchengines.data;

/**
 * Parameters of a custom Google engine.
 */
public class GoogleSearchParameters {

	/**
	 * Safe-search levels.
	 */
	public enum SafeStatus {
		OFF, MODERATE, STRICT
	}
}
