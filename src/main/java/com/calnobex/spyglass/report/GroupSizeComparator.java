package com.calnobex.spyglass.report;

import com.calnobex.spyglass.data.GroupByData;

import java.util.Comparator;

class GroupSizeComparator implements Comparator<GroupByData> {
	private final boolean descending;

	GroupSizeComparator(boolean descending) {
		this.descending = descending;
	}

	public int compare(GroupByData left, GroupByData right) {
		int result = Integer.compare(left.getRecords().size(), right.getRecords().size());
		if (descending) {
			result = -result;
		}
		// Ties are broken by the field's string form in ascending order whatever the direction, so
		// two groups of 5 named "b" and "a" sort as "a" then "b".
		return result != 0 ? result : String.valueOf(left.getField()).compareTo(String.valueOf(right.getField()));
	}
}
