/*
 * Compares backlinks by the link value in their ranking-factors map, using the same comparison
 * that TopDomainLinkValueComparator applies.
 */
package com.calnobex.spyglass.report;

import com.calnobex.spyglass.data.AnalyzeRecord;

import java.util.Comparator;

class RecordLinkValueComparator implements Comparator<AnalyzeRecord> {

	RecordLinkValueComparator(SpyGlassReportData reportData) {
	}

	public int compare(AnalyzeRecord left, AnalyzeRecord right) {
		return TopDomainLinkValueComparator.compareLinkValues(left.getRankingFactorsMap().getLinkValue(), right.getRankingFactorsMap().getLinkValue());
	}
}
