/*
 * One pie slice, with a fixed colour and a numeric value that can be replaced after creation.
 */
package com.calnobex.commons.gui.chart.data;

import java.awt.Color;

public class PieChartDataItem<T extends Number> {

	private final Color color;
	private T value;

	public PieChartDataItem(Color color, T value) {
		this.color = color;
		this.value = value;
	}

	public Color getColor() {
		return color;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
