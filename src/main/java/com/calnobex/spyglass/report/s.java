package com.calnobex.spyglass.report;

/**
 * A cell of the Alexa × PageRank bubble chart: one PageRank column and a band of Alexa ranks (the top band open upwards).
 */
class s {
	private final int column;
	private final int upper;
	private final int lower;
	private final boolean open;

	s(int column, int upper, int lower, boolean open) {
		this.column = column;
		this.upper = upper;
		this.lower = lower;
		this.open = open;
	}

	/** Whether a backlink with this (shifted) PageRank and Alexa rank falls into the cell. */
	boolean isAccept(int pageRank, int alexa) {
		return pageRank == column && alexa >= lower && (open || alexa < upper);
	}

	static int a(s cell) {
		return cell.column;
	}

	static int b(s cell) {
		return cell.upper;
	}
}
