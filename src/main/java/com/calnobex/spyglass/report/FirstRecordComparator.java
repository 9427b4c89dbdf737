/*
 * Orders sets of backlinks by comparing only the first record each set's iterator yields, using a
 * given field comparator.
 */
package com.calnobex.spyglass.report;

import com.calnobex.commons.application.util.RecordUtil;
import com.calnobex.spyglass.data.AnalyzeRecord;

import java.util.Comparator;
import java.util.Set;

class FirstRecordComparator implements Comparator<Set<AnalyzeRecord>> {
	private final RecordUtil.FieldComparator<AnalyzeRecord> comparator;

	FirstRecordComparator(RecordUtil.FieldComparator<AnalyzeRecord> comparator) {
		this.comparator = comparator;
	}

	/**
	 * Each set needs at least one record, because iterator().next() on an empty set throws
	 * NoSuchElementException.
	 */
	public int compare(Set<AnalyzeRecord> left, Set<AnalyzeRecord> right) {
		return comparator.compare(left.iterator().next(), right.iterator().next());
	}
}
