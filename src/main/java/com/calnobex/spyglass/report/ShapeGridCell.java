/*
 * Describes one grid cell that accepts a pair of ranks when the first equals its column and the
 * second is at least lower and, unless the cell is open, below upper.
 */
package com.calnobex.spyglass.report;

class ShapeGridCell {
	private final int column;
	private final int upper;
	private final int lower;
	private final boolean open;

	ShapeGridCell(int column, int upper, int lower, boolean open) {
		this.column = column;
		this.upper = upper;
		this.lower = lower;
		this.open = open;
	}

	/**
	 * Example: with column 3, lower 100 and upper 1000, (3, 999) passes and (3, 1000) fails,
	 * unless open is true.
	 */
	boolean isAccept(int pageRank, int alexa) {
		return pageRank == column && alexa >= lower && (open || alexa < upper);
	}

	static int columnOf(ShapeGridCell cell) {
		return cell.column;
	}

	static int upperOf(ShapeGridCell cell) {
		return cell.upper;
	}
}
