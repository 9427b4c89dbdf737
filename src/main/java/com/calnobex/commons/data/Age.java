/*
 * Subclass in the data package that builds the field package's Age from years, months and days.
 */
package com.calnobex.commons.data;

public class Age extends com.calnobex.commons.data.field.Age {
	private static final long serialVersionUID = 1L;

	public Age(int years, int months, int days) {
		super(years, months, days);
	}
}
