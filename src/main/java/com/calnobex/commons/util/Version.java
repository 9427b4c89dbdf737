/*
 * Dotted numeric version compared part by part, missing parts counted as zero: 1.2 equals 1.2.0
 * and 1.10 is above 1.9. A non-numeric part makes compareTo throw NumberFormatException.
 */
package com.calnobex.commons.util;

public class Version implements Comparable<Version> {

	private final String text;

	public Version(String text) {
		this.text = text.trim();
	}

	public int compareTo(Version other) {
		String[] mine = text.split("\\."), others = other.text.split("\\.");
		for (int i = 0; i < Math.max(mine.length, others.length); i++) {
			int difference = Integer.compare(i < mine.length ? Integer.parseInt(mine[i]) : 0, i < others.length ? Integer.parseInt(others[i]) : 0);
			if (difference != 0) {
				return difference;
			}
		}
		return 0;
	}

	public String toString() {
		return text;
	}
}
