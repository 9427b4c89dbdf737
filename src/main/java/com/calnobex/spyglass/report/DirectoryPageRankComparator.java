/*
 * Sorts directories by page rank, highest first.
 */
package com.calnobex.spyglass.report;

import com.calnobex.spyglass.report.data.Directory;

import java.util.Comparator;

class DirectoryPageRankComparator implements Comparator<Directory> {

	DirectoryPageRankComparator(SpyGlassReportData reportData) {
	}

	public int compare(Directory left, Directory right) {
		return Integer.compare(right.getPageRank(), left.getPageRank());
	}
}
