/*
 * Base panel for chart views: it takes a layout and requires subclasses to accept new chart data.
 */
package com.calnobex.commons.gui.chart.views;

import com.calnobex.commons.gui.chart.data.ChartData;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public abstract class ChartComponent extends JPanel {

	protected ChartComponent(LayoutManager layout) {
		super(layout);
	}

	public abstract void setChartData(ChartData<?> data);
}
