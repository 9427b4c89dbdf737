package com.calnobex.commons.data.difference;

/**
 * Period over which a ranking-factor change is measured.
 */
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
