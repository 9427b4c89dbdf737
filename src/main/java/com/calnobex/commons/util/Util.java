package com.calnobex.commons.util;

/**
 * General utilities.
 */
public final class Util {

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
}
