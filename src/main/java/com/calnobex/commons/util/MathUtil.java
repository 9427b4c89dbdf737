/*
 * Numeric helpers for interpolation, percent change and rescaling a value into a target range.
 */
package com.calnobex.commons.util;

import java.util.Collection;
import java.util.Collections;

public class MathUtil {

	public static double getValue(double from, double to, double share) {
		return from + (to - from) * share;
	}

	public static double getPercentDifference(double current, double before) {
		if (before == 0) {
			return current == 0 ? 0 : 100;
		}
		return (current - before) * 100 / before;
	}

	public static int getValueFromRange(int max, int min, int value, Collection<Integer> values) {
		int lowest = Collections.min(values);
		int highest = Collections.max(values);
		if (highest == lowest) {
			return max;
		}
		// Example: values {10, 20, 30}, min 1, max 5, value 20 gives 1 + 10 * 4 / 20 = 3; the long
		// cast keeps the product from overflowing int.
		return min + (int) ((long) (value - lowest) * (max - min) / (highest - lowest));
	}
}
