package com.calnobex.commons.io.utils.ip.data;

import java.io.Serializable;
import java.util.Arrays;

/**
 * An IPv4 address (the value of the domain IP factor); ordered numerically.
 */
public class IP implements Serializable, Comparable<IP> {
	private static final long serialVersionUID = 1L;

	private final int[] digits;

	/** @param digits the four octets, most significant first */
	public IP(int[] digits) {
		this.digits = digits.clone();
	}

	public int[] getDigits() {
		return digits.clone();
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
		return digits[0] + "." + digits[1] + "." + digits[2] + "." + digits[3];
	}
}
