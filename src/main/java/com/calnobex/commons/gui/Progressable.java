package com.calnobex.commons.gui;

/**
 * A value shown as a progress bar.
 */
public interface Progressable {

	/**
	 * A share in percent together with the count it stands for.
	 */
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

		public String toString() {
			return percent + "% (" + count + ")";
		}
	}
}
