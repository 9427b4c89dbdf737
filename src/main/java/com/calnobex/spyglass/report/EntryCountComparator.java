/*
 * Sorts map entries by their integer count, highest first; a null count fails on unboxing.
 */
package com.calnobex.spyglass.report;

import java.util.Comparator;
import java.util.Map;

class EntryCountComparator implements Comparator<Map.Entry<String, Integer>> {

	EntryCountComparator(SpyGlassReportData reportData) {
	}

	public int compare(Map.Entry<String, Integer> left, Map.Entry<String, Integer> right) {
		return Integer.compare(right.getValue(), left.getValue());
	}
}
