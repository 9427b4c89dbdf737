/*
 * One chart series: a map from dates to values, with an optional colour and an optional name.
 */
package com.calnobex.commons.gui.chart.data;

import java.awt.Color;
import java.util.Date;
import java.util.TreeMap;

/**
 * As a TreeMap keyed by Date, it iterates in time order, which Chart needs to draw a left-to-right
 * line; putting a date again replaces that date's value.
 */
public class SeriesDataset<T> extends TreeMap<Date, T> {
	private static final long serialVersionUID = 1L;

	private Color color;
	private String name;

	public SeriesDataset() {
	}

	public SeriesDataset(Color color) {
		this.color = color;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
