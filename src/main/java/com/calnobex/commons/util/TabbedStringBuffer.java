/*
 * Accumulates text as tab-indented lines; multi-line input is split on LF or CRLF, and the -1
 * limit keeps trailing empty lines.
 */
package com.calnobex.commons.util;

public class TabbedStringBuffer {

	private final StringBuilder buffer = new StringBuilder();

	public void indent(String line) {
		buffer.append('\t').append(line).append('\n');
	}

	public void indentMultiLine(String text) {
		for (String line : text.split("\r?\n", -1)) {
			indent(line);
		}
	}

	public String toString() {
		return buffer.toString();
	}
}
