package com.calnobex.ranktracker.data;

/**
 * Strategy of a ranking check: page after page, around the approximate position, or from the last known position.
 */
public enum AnalyzerMethodType {
	SUCCESSIVE, MAX_APPROXIMATE_POSITION, LAST_KNOWN
}
