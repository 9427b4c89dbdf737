/*
 * Orders social media entries by ascending traffic rank, so the lowest rank comes first; the
 * report data argument is not kept.
 */
package com.calnobex.spyglass.report;

import com.calnobex.spyglass.report.data.SocialMedia;

import java.util.Comparator;

class SocialMediaTrafficRankComparator implements Comparator<SocialMedia> {

	SocialMediaTrafficRankComparator(SpyGlassReportData reportData) {
	}

	public int compare(SocialMedia left, SocialMedia right) {
		return Integer.compare(left.getTrafficRank(), right.getTrafficRank());
	}
}
