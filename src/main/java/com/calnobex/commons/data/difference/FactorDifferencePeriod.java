/*
 * Named comparison periods with a length in days; one week is 7.
 */
package com.calnobex.commons.data.difference;

public enum FactorDifferencePeriod {
	ONE_WEEK_DIFFERENCE(7);

	private final int days;

	FactorDifferencePeriod(int days) {
		this.days = days;
	}

	public int getDays() {
		return days;
	}
}
