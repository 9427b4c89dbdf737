package com.calnobex.spyglass.report;

import com.calnobex.spyglass.data.AnalyzeRecord;

import java.util.Comparator;

class j implements Comparator<AnalyzeRecord> {

	j(SpyGlassReportData reportData) {
	}

	public int compare(AnalyzeRecord left, AnalyzeRecord right) {
		return k.compareLinkValues(left.getRankingFactorsMap().getLinkValue(), right.getRankingFactorsMap().getLinkValue());
	}
}
