/*
 * Holds a country code and shows that code as its display text.
 */
package com.calnobex.commons.views;

public class CountryWrapper {

	private final String code;

	public CountryWrapper(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public String toString() {
		return code;
	}
}
