package com.calnobex.commons.util;

import com.calnobex.commons.gui.chart.data.SeriesDataset;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * General utilities.
 */
public final class Util {

	/** Orders objects by hash code, then by text; equal objects compare as 0. */
	@SuppressWarnings("rawtypes")
	public static final Comparator FAST_COMPARATOR = new Comparator<Object>() {
		public int compare(Object left, Object right) {
			int result = Integer.compare(left.hashCode(), right.hashCode());
			return result != 0 || left.equals(right) ? result : left.toString().compareTo(right.toString());
		}
	};

	private Util() {
	}

	/** Whether {@code array} holds an element equal to {@code value}. */
	public static boolean contains(Object[] array, Object value) {
		for (Object element : array) {
			if (equals(element, value)) {
				return true;
			}
		}
		return false;
	}

	/** Null-safe equality. */
	public static boolean equals(Object left, Object right) {
		return left == null ? right == null : left.equals(right);
	}

	/** Natural order with nulls first. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static int compare(Comparable left, Comparable right) {
		if (left == null || right == null) {
			return left == right ? 0 : left == null ? -1 : 1;
		}
		return left.compareTo(right);
	}

	/** Throws InterruptedException if the current thread has been interrupted (clearing the flag). */
	public static void checkInterrupted() throws InterruptedException {
		if (Thread.interrupted()) {
			throw new InterruptedException();
		}
	}

	/** Midnight at the start of the date's day. */
	public static Date getStartDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		setStartDayCalendar(calendar, date);
		return calendar.getTime();
	}

	/** Sets the calendar to midnight at the start of the date's day. */
	public static void setStartDayCalendar(Calendar calendar, Date date) {
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	/** Drops the series' leading entries that have no value. */
	public static void removeFirstEmptyValues(SeriesDataset<?> series) {
		for (Iterator<? extends Map.Entry<Date, ?>> it = series.entrySet().iterator(); it.hasNext() && it.next().getValue() == null;) {
			it.remove();
		}
	}
}
