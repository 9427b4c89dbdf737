/*
 * Keeps records whose page's Google page rank is at least HIGH_PAGE_RANK; records with no value
 * are dropped.
 */
package com.calnobex.spyglass.report;

import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.spyglass.data.AnalyzeRecord;

class HighPageRankAcceptor extends RecordAcceptor {

	HighPageRankAcceptor(SpyGlassReportData reportData) {
	}

	boolean accept(AnalyzeRecord record) {
		Integer pageRank = (Integer) record.getFactorValue(SearchEngineFactorsList.PAGE_GOOGLE_PR);
		return pageRank != null && pageRank >= HIGH_PAGE_RANK;
	}
}
