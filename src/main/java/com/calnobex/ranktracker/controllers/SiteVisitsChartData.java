/*
 * Visits chart data that adds nothing to ChartData.Empty.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.gui.chart.data.ChartData;

class SiteVisitsChartData extends ChartData.Empty {
}
