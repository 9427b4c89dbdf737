/*
 * Returns sorted copies of record lists, ordered by the values that one or two Field objects read
 * from each record. Both sort methods copy the input first, so the caller's list keeps its order.
 * Both build on FieldComparator, which reads each value through Field.getObject.
 */
package com.calnobex.commons.application.util;

import com.calnobex.commons.data.field.Field;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecordUtil {

	/**
	 * With descending true the order of the first field is reversed, but nulls still go last.
	 */
	public static <R> List<R> sort(List<R> records, Field<?, ?> field, boolean descending) {
		List<R> result = new ArrayList<R>(records);
		Collections.sort(result, new FieldComparator<R>(field, descending));
		return result;
	}

	public static <R> List<R> sort(List<R> records, Field<?, ?> first, Field<?, ?> second, boolean firstDescending, boolean secondDescending) {
		List<R> result = new ArrayList<R>(records);
		final Comparator<R> byFirst = new FieldComparator<R>(first, firstDescending);
		final Comparator<R> bySecond = new FieldComparator<R>(second, secondDescending);
		Collections.sort(result, new Comparator<R>() {
			public int compare(R left, R right) {
				// A tie on the first field falls back to the second field, and each field keeps
				// its own direction.
				int result = byFirst.compare(left, right);
				return result != 0 ? result : bySecond.compare(left, right);
			}
		});
		return result;
	}

	public static class FieldComparator<R> implements Comparator<R> {
		private final Field<?, ?> field;
		private final boolean descending;

		public FieldComparator(Field<?, ?> field, boolean descending) {
			this.field = field;
			this.descending = descending;
		}

		@SuppressWarnings({"rawtypes", "unchecked"})
		public int compare(R left, R right) {
			Object leftValue = field.getObject(left);
			Object rightValue = field.getObject(right);
			if (leftValue == null || rightValue == null) {
				// Nulls go last whatever the direction, because this return skips the negation.
				// For example, null against 3 gives 1, so null sorts after 3, and two nulls tie.
				return leftValue == rightValue ? 0 : leftValue == null ? 1 : -1;
			}
			// A value that is not Comparable is compared by its toString text.
			Comparable leftComparable = leftValue instanceof Comparable ? (Comparable) leftValue : leftValue.toString();
			Comparable rightComparable = rightValue instanceof Comparable ? (Comparable) rightValue : rightValue.toString();
			int result = leftComparable.compareTo(rightComparable);
			return descending ? -result : result;
		}
	}
}
