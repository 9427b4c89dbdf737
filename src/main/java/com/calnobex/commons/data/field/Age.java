/*
 * An age in years, months and days, turned into the date that far before now.
 */
package com.calnobex.commons.data.field;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class Age implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final Date NO_DATE = new Date(Long.MAX_VALUE);

	private final int years;
	private final int months;
	private final int days;

	public Age(int years, int months, int days) {
		this.years = years;
		this.months = months;
		this.days = days;
	}

	public Date getDate() {
		Calendar calendar = Calendar.getInstance();
		getDate(calendar);
		return calendar.getTime();
	}

	/**
	 * Subtracts years, then months, then days; from March 31, one month and one day gives February
	 * 28 or 27, depending on leap year.
	 */
	public void getDate(Calendar calendar) {
		calendar.add(Calendar.YEAR, -years);
		calendar.add(Calendar.MONTH, -months);
		calendar.add(Calendar.DAY_OF_MONTH, -days);
	}
}
