package com.calnobex.commons.views;

/**
 * A language or country code as an item of a combo box.
 */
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
