package com.calnobex.spyglass.report;

import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.spyglass.data.AnalyzeRecord;

class y extends w {

	y(SpyGlassReportData reportData) {
	}

	boolean accept(AnalyzeRecord record) {
		Integer pageRank = (Integer) record.getFactorValue(SearchEngineFactorsList.PAGE_GOOGLE_PR);
		return pageRank != null && pageRank >= HIGH_PAGE_RANK;
	}
}
