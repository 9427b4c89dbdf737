package com.calnobex.commons.io.searchengine.keyword.collectors.data;

/**
 * Kind of competition figure of a keyword: the engine's result count or the advertisers' competition.
 */
public enum CompetitionType {
	RESULTS_COUNT, ADVERTISER_COMPETITION
}
