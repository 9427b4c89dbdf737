/*
 * Miscellaneous helpers: null-aware equality and comparison, an interrupt check, day truncation
 * and trimming leading empty points from a chart series.
 */
package com.calnobex.commons.util;

import com.calnobex.commons.gui.chart.data.SeriesDataset;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public final class Util {

	@SuppressWarnings("rawtypes")
	public static final Comparator FAST_COMPARATOR = new Comparator<Object>() {
		public int compare(Object left, Object right) {
			int result = Integer.compare(left.hashCode(), right.hashCode());
			// Orders by hash code first; unequal objects with equal hashes fall back to their
			// toString text, so the order is consistent but not alphabetical.
			return result != 0 || left.equals(right) ? result : left.toString().compareTo(right.toString());
		}
	};

	private Util() {
	}

	public static boolean contains(Object[] array, Object value) {
		for (Object element : array) {
			if (equals(element, value)) {
				return true;
			}
		}
		return false;
	}

	public static boolean equals(Object left, Object right) {
		return left == null ? right == null : left.equals(right);
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public static int compare(Comparable left, Comparable right) {
		if (left == null || right == null) {
			// Null sorts before any value; two nulls are equal.
			return left == right ? 0 : left == null ? -1 : 1;
		}
		return left.compareTo(right);
	}

	public static void checkInterrupted() throws InterruptedException {
		// Thread.interrupted clears the flag, so the interrupt is consumed by the exception.
		if (Thread.interrupted()) {
			throw new InterruptedException();
		}
	}

	public static Date getStartDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		setStartDayCalendar(calendar, date);
		return calendar.getTime();
	}

	public static void setStartDayCalendar(Calendar calendar, Date date) {
		calendar.setTime(date);
		// Truncates to midnight in the calendar's time zone.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	public static void removeFirstEmptyValues(SeriesDataset<?> series) {
		// Removes entries from the front while their value is null; the first non-null entry ends
		// the loop without being removed.
		for (Iterator<? extends Map.Entry<Date, ?>> it = series.entrySet().iterator(); it.hasNext() && it.next().getValue() == null;) {
			it.remove();
		}
	}
}
