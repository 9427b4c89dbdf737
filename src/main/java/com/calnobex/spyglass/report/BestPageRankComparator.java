/*
 * Sorts sets of backlinks by the best Google page rank in each set, highest first.
 */
package com.calnobex.spyglass.report;

import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.spyglass.data.AnalyzeRecord;

import java.util.Comparator;
import java.util.Set;

class BestPageRankComparator implements Comparator<Set<AnalyzeRecord>> {

	BestPageRankComparator(SpyGlassReportData reportData) {
	}

	public int compare(Set<AnalyzeRecord> left, Set<AnalyzeRecord> right) {
		return Integer.compare(bestPageRank(right), bestPageRank(left));
	}

	/**
	 * Records with no page rank are skipped, so a set where none has one scores Integer.MIN_VALUE
	 * and sorts after every set with a rank.
	 */
	private static int bestPageRank(Set<AnalyzeRecord> records) {
		int best = Integer.MIN_VALUE;
		for (AnalyzeRecord record : records) {
			Integer pageRank = (Integer) record.getFactorValue(SearchEngineFactorsList.PAGE_GOOGLE_PR);
			if (pageRank != null) {
				best = Math.max(best, pageRank);
			}
		}
		return best;
	}
}
