/*
 * The two competition measures a keyword can be scored by.
 */
package com.calnobex.commons.io.searchengine.keyword.collectors.data;

public enum CompetitionType {
	RESULTS_COUNT, ADVERTISER_COMPETITION
}
