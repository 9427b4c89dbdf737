/*
 * Mutable data for a shape chart: a growing list of points, each with x and y coordinates and a
 * size, plus axis labels and three integer range settings.
 */
package com.calnobex.commons.gui.chart.data;

import java.util.ArrayList;
import java.util.List;

public class ShapeChartData {

	/**
	 * getItems returns this list itself, so changes a caller makes show up here.
	 */
	private final List<ShapeChartDataItem> items = new ArrayList<ShapeChartDataItem>();
	private String[] axisLabels;
	/**
	 * minRange, maxRange and range stay 0 until they are set.
	 */
	private int minRange;
	private int maxRange;
	private int range;

	public void add(ShapeChartDataItem item) {
		items.add(item);
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}

	public List<ShapeChartDataItem> getItems() {
		return items;
	}

	public String[] getAxisLabels() {
		return axisLabels;
	}

	public void setAxisLabels(String[] axisLabels) {
		this.axisLabels = axisLabels;
	}

	public int getMinRange() {
		return minRange;
	}

	public void setMinRange(int minRange) {
		this.minRange = minRange;
	}

	public int getMaxRange() {
		return maxRange;
	}

	public void setMaxRange(int maxRange) {
		this.maxRange = maxRange;
	}

	public int getRange() {
		return range;
	}

	public void setRange(int range) {
		this.range = range;
	}

	/**
	 * One point with double coordinates and an integer size, unchanged after construction.
	 */
	public static class ShapeChartDataItem {

		private final double x;
		private final double y;
		private final int size;

		public ShapeChartDataItem(double x, double y, int size) {
			this.x = x;
			this.y = y;
			this.size = size;
		}

		public double getX() {
			return x;
		}

		public double getY() {
			return y;
		}

		public int getSize() {
			return size;
		}
	}
}
