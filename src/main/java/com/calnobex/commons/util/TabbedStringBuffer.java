package com.calnobex.commons.util;

/**
 * Builds report-template text line by line, each line indented by one tab.
 */
public class TabbedStringBuffer {

	private final StringBuilder buffer = new StringBuilder();

	/** Appends one indented line. */
	public void indent(String line) {
		buffer.append('\t').append(line).append('\n');
	}

	/** Appends every line of the text, each indented. */
	public void indentMultiLine(String text) {
		for (String line : text.split("\r?\n", -1)) {
			indent(line);
		}
	}

	public String toString() {
		return buffer.toString();
	}
}
