/*
 * Sorts press release resources by page rank, highest first.
 */
package com.calnobex.spyglass.report;

import com.calnobex.spyglass.report.data.PressReleaseResource;

import java.util.Comparator;

class PressReleaseResourcePageRankComparator implements Comparator<PressReleaseResource> {

	PressReleaseResourcePageRankComparator(SpyGlassReportData reportData) {
	}

	public int compare(PressReleaseResource left, PressReleaseResource right) {
		return Integer.compare(right.getPageRank(), left.getPageRank());
	}
}
