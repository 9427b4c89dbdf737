/*
 * Supplies chart data on request; the value type of its series is left open.
 */
package com.calnobex.commons.gui.chart.data.providers;

import com.calnobex.commons.gui.chart.data.ChartData;

public interface ChartDataProvider {

	ChartData<?> getChartData();
}
