/*
 * Bing safe-search levels as a nested enum, from off to strict.
 */
package com.calnobex.commons.io.searchengine.searchengines.data;

public class BingSearchParameters {

	public enum SafeStatus {
		OFF, MODERATE, STRICT
	}
}
