/*
 * Google safe-search levels as a nested enum, from off to strict.
 */
package com.calnobex.commons.io.searchengine.searchengines.data;

public class GoogleSearchParameters {

	public enum SafeStatus {
		OFF, MODERATE, STRICT
	}
}
