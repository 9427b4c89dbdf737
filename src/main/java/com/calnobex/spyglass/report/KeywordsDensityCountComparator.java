/*
 * Sorts keyword densities by how often the keyword appears in anchors, then in titles.
 */
package com.calnobex.spyglass.report;

import com.calnobex.spyglass.data.KeywordsDensity;

import java.util.Comparator;

class KeywordsDensityCountComparator implements Comparator<KeywordsDensity> {
	private final boolean descending;

	KeywordsDensityCountComparator(boolean descending) {
		this.descending = descending;
	}

	/**
	 * The direction applies to both counts, but the final tie-break on the keyword text is always
	 * ascending; for example, two keywords with 3 anchor and 1 title records each sort
	 * alphabetically in either direction.
	 */
	public int compare(KeywordsDensity left, KeywordsDensity right) {
		int result = Integer.compare(left.getAnchorRecords().size(), right.getAnchorRecords().size());
		if (result == 0) {
			result = Integer.compare(left.getTitleRecords().size(), right.getTitleRecords().size());
		}
		if (descending) {
			result = -result;
		}
		return result != 0 ? result : left.getKeyword().compareTo(right.getKeyword());
	}
}
