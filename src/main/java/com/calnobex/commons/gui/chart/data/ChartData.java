package com.calnobex.commons.gui.chart.data;

import java.util.Date;

/**
 * The series a line chart draws, with its axis settings: whether less is better (the value axis
 * runs downwards), the date-slider values or the number of date ticks, and a threshold date.
 */
public class ChartData<T> {

	private final boolean lessIsBetter;
	private final long[] sliderValues;
	private final int ticks;
	private final boolean drawPoints;
	private final Date threshold;
	private final SeriesDataset<T>[] series;

	public ChartData(boolean lessIsBetter, long[] sliderValues, SeriesDataset<T>[] series) {
		this(lessIsBetter, sliderValues, 0, false, null, series);
	}

	public ChartData(boolean lessIsBetter, int ticks, boolean drawPoints, SeriesDataset<T>[] series) {
		this(lessIsBetter, null, ticks, drawPoints, null, series);
	}

	public ChartData(boolean lessIsBetter, int ticks, boolean drawPoints, Date threshold, SeriesDataset<T>[] series) {
		this(lessIsBetter, null, ticks, drawPoints, threshold, series);
	}

	private ChartData(boolean lessIsBetter, long[] sliderValues, int ticks, boolean drawPoints, Date threshold, SeriesDataset<T>[] series) {
		this.lessIsBetter = lessIsBetter;
		this.sliderValues = sliderValues;
		this.ticks = ticks;
		this.drawPoints = drawPoints;
		this.threshold = threshold;
		this.series = series;
	}

	public boolean isLessIsBetter() {
		return lessIsBetter;
	}

	public long[] getSliderValues() {
		return sliderValues;
	}

	public int getTicks() {
		return ticks;
	}

	public boolean isDrawPoints() {
		return drawPoints;
	}

	public Date getThreshold() {
		return threshold;
	}

	public SeriesDataset<T>[] getSeries() {
		return series;
	}

	/**
	 * A chart with no series.
	 */
	public static class Empty extends ChartData<Object> {

		@SuppressWarnings("unchecked")
		public Empty() {
			super(false, new long[0], new SeriesDataset[0]);
		}
	}
}
