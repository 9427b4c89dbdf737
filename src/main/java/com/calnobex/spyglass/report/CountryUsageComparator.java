/*
 * Sorts country usage by usage count, highest first; ties go by country name in ascending order,
 * so the order is stable across runs.
 */
package com.calnobex.spyglass.report;

import java.util.Comparator;

class CountryUsageComparator implements Comparator<SpyGlassReportData$CountryUsage> {

	CountryUsageComparator(SpyGlassReportData reportData) {
	}

	public int compare(SpyGlassReportData$CountryUsage left, SpyGlassReportData$CountryUsage right) {
		int result = Integer.compare(right.getUsage(), left.getUsage());
		return result != 0 ? result : left.getCountryName().compareTo(right.getCountryName());
	}
}
