package com.calnobex.spyglass.report;

import com.calnobex.spyglass.report.data.SocialMedia;

import java.util.Comparator;

/**
 * Orders social-media sites by traffic rank, busiest first.
 */
class r implements Comparator<SocialMedia> {

	r(SpyGlassReportData reportData) {
	}

	public int compare(SocialMedia left, SocialMedia right) {
		return Integer.compare(left.getTrafficRank(), right.getTrafficRank());
	}
}
