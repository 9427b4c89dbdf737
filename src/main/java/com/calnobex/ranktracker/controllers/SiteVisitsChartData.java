package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.gui.chart.data.ChartData;

/**
 * The visits chart before its data is given: no series.
 */
class SiteVisitsChartData extends ChartData.Empty {
}
