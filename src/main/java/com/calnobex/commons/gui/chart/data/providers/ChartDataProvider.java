package com.calnobex.commons.gui.chart.data.providers;

import com.calnobex.commons.gui.chart.data.ChartData;

/**
 * Gives a chart panel the data it draws.
 */
public interface ChartDataProvider {

	ChartData<?> getChartData();
}
