/*
 * Holds the pie slices as the array it was given; each slice has its own colour and numeric value.
 */
package com.calnobex.commons.gui.chart.data;

public class PieChartData<T extends Number> {

	private final PieChartDataItem<T>[] items;

	public PieChartData(PieChartDataItem<T>[] items) {
		this.items = items;
	}

	public PieChartDataItem<T>[] getItems() {
		return items;
	}
}
