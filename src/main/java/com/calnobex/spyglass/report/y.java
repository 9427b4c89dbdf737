package com.calnobex.spyglass.report;

import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.spyglass.data.AnalyzeRecord;

/**
 * Picks the backlinks from pages with a high PageRank.
 */
class y extends w {

	y(SpyGlassReportData reportData) {
	}

	boolean accept(AnalyzeRecord record) {
		Integer pageRank = (Integer) record.getFactorValue(SearchEngineFactorsList.PAGE_GOOGLE_PR);
		return pageRank != null && pageRank >= HIGH_PAGE_RANK;
	}
}
