/*
 * Marker interface for progress values; the nested class is an immutable pair of a percentage and
 * a count.
 */
package com.calnobex.commons.gui;

public interface Progressable {

	class DoubleIntProgressable implements Progressable {
		private final double percent;
		private final int count;

		public DoubleIntProgressable(double percent, int count) {
			this.percent = percent;
			this.count = count;
		}

		public double getPercent() {
			return percent;
		}

		public int getCount() {
			return count;
		}

		/**
		 * Prints, for example, "42.5% (7)" for percent 42.5 and count 7.
		 */
		public String toString() {
			return percent + "% (" + count + ")";
		}
	}
}
