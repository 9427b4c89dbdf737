/*
 * Sorts map entries by the size of their list value, longest list first.
 */
package com.calnobex.spyglass.report;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

class EntryListSizeComparator implements Comparator<Map.Entry<String, ? extends List<?>>> {

	EntryListSizeComparator(SpyGlassReportData reportData) {
	}

	public int compare(Map.Entry<String, ? extends List<?>> left, Map.Entry<String, ? extends List<?>> right) {
		return Integer.compare(right.getValue().size(), left.getValue().size());
	}
}
