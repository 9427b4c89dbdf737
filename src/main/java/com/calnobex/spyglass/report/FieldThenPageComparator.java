package com.calnobex.spyglass.report;

import com.calnobex.commons.application.util.RecordUtil;
import com.calnobex.commons.data.field.Field;
import com.calnobex.spyglass.data.AnalyzeRecord;

import java.util.Comparator;

/**
 * Orders the backlinks of one site by a field (highest first when {@code descending}), then by page, so that a sorted set keeps them all.
 */
class FieldThenPageComparator<T extends AnalyzeRecord> implements Comparator<T> {
	private final Comparator<T> byField;

	FieldThenPageComparator(Field<AnalyzeRecord, ?> field, boolean descending) {
		this.byField = new RecordUtil.FieldComparator<T>(field, descending);
	}

	public int compare(T left, T right) {
		int result = byField.compare(left, right);
		return result != 0 ? result : left.getPage().toString().compareTo(right.getPage().toString());
	}
}
