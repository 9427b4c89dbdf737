package com.calnobex.spyglass.report;

import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

import java.util.Comparator;
import java.util.List;

/**
 * Orders the social-media factors as the list of all ranking factors does.
 */
class n implements Comparator<SearchEngineFactorType> {
	private final List<SearchEngineFactorType> allTypes;

	n(SpyGlassReportData reportData, List<SearchEngineFactorType> allTypes) {
		this.allTypes = allTypes;
	}

	public int compare(SearchEngineFactorType left, SearchEngineFactorType right) {
		return Integer.compare(allTypes.indexOf(left), allTypes.indexOf(right));
	}
}
