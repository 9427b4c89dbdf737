/*
 * Holds a chart's series, its slider values and a flag that makes lower values rank better. Chart
 * flips its value axis on that flag. The arrays are stored as given.
 */
package com.calnobex.commons.gui.chart.data;

import java.util.Date;

public class ChartData<T> {

	private final boolean lessIsBetter;
	private final long[] sliderValues;
	private final SeriesDataset<T>[] series;

	public ChartData(boolean lessIsBetter, long[] sliderValues, SeriesDataset<T>[] series) {
		this.lessIsBetter = lessIsBetter;
		this.sliderValues = sliderValues;
		this.series = series;
	}

	/**
	 * ticks and drawPoints are not used, and the slider values stay null.
	 */
	public ChartData(boolean lessIsBetter, int ticks, boolean drawPoints, SeriesDataset<T>[] series) {
		this(lessIsBetter, null, series);
	}

	/**
	 * ticks, drawPoints and threshold are not used, and the slider values stay null.
	 */
	public ChartData(boolean lessIsBetter, int ticks, boolean drawPoints, Date threshold, SeriesDataset<T>[] series) {
		this(lessIsBetter, null, series);
	}

	public boolean isLessIsBetter() {
		return lessIsBetter;
	}

	public long[] getSliderValues() {
		return sliderValues;
	}

	public SeriesDataset<T>[] getSeries() {
		return series;
	}

	/**
	 * Data with zero series and zero slider values. NewRangedChartPanel uses it where it would
	 * otherwise hold null, so loops over the series still work.
	 */
	public static class Empty extends ChartData<Object> {

		@SuppressWarnings("unchecked")
		public Empty() {
			super(false, new long[0], new SeriesDataset[0]);
		}
	}
}
