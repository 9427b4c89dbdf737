package com.calnobex.commons.util;

import java.util.Collection;
import java.util.Collections;

/**
 * Numeric helpers: interpolation, percent change and scaling a value into a range.
 */
public class MathUtil {

	/** The value at {@code share} (0 to 1) of the way from {@code from} to {@code to}. */
	public static double getValue(double from, double to, double share) {
		return from + (to - from) * share;
	}

	/** The change from {@code before} to {@code current} in percent of {@code before}; 100 from nothing to something, 0 from nothing to nothing. */
	public static double getPercentDifference(double current, double before) {
		if (before == 0) {
			return current == 0 ? 0 : 100;
		}
		return (current - before) * 100 / before;
	}

	/** Maps {@code value} linearly from the span of {@code values} onto {@code min}..{@code max}; {@code max} where the values don't spread. */
	public static int getValueFromRange(int max, int min, int value, Collection<Integer> values) {
		int lowest = Collections.min(values);
		int highest = Collections.max(values);
		if (highest == lowest) {
			return max;
		}
		return min + (int) ((long) (value - lowest) * (max - min) / (highest - lowest));
	}
}
