/*
 * Orders page numbers by their distance from a base page, nearer pages first, with ties going to
 * the lower page.
 */
package com.calnobex.ranktracker.util;

import java.util.Comparator;

class PageDistanceComparator implements Comparator<Integer> {

	private final int basePage;

	PageDistanceComparator(int basePage) {
		this.basePage = basePage;
	}

	public int compare(Integer left, Integer right) {
		// With basePage 5, pages 3 and 7 are both 2 away, so the tie-break 3 - 7 puts 3 first;
		// sorting 3 to 7 gives 5, 4, 6, 3, 7.
		int distance = Math.abs(left - basePage) - Math.abs(right - basePage);
		return distance != 0 ? distance : left - right;
	}
}
