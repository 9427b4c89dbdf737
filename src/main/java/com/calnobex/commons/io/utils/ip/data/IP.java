/*
 * Immutable IP address stored as an int array with an owning country. The array is copied on the
 * way in and on the way out, so callers cannot change a stored address. Ordering uses the packed
 * numeric value, while equality and hashing use the array contents.
 */
package com.calnobex.commons.io.utils.ip.data;

import com.calnobex.commons.localization.stringkey.Country;

import java.io.Serializable;
import java.util.Arrays;

public class IP implements Serializable, Comparable<IP> {
	private static final long serialVersionUID = 1L;

	private final int[] digits;
	private final Country country;

	public IP(int[] digits) {
		// Addresses created without a country get Country.UNKNOWN.
		this(digits, Country.UNKNOWN);
	}

	public IP(int[] digits, Country country) {
		this.digits = digits.clone();
		this.country = country;
	}

	public int[] getDigits() {
		return digits.clone();
	}

	public Country getCountry() {
		return country;
	}

	public long getLongIP() {
		long value = 0;
		for (int digit : digits) {
			value = (value << 8) | (digit & 0xFF);
		}
		return value;
	}

	@Override
	public int compareTo(IP other) {
		return Long.compare(getLongIP(), other.getLongIP());
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof IP && Arrays.equals(((IP) object).digits, digits);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(digits);
	}

	@Override
	public String toString() {
		// Prints only the first four parts; an array shorter than four throws
		// ArrayIndexOutOfBoundsException.
		return digits[0] + "." + digits[1] + "." + digits[2] + "." + digits[3];
	}
}
