/*
 * Chart panel whose component is a ranged chart panel wrapping a position chart, created when the
 * base controller asks for its chart component.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.chart.controllers.ChartPanelController;
import com.calnobex.commons.gui.chart.views.ChartComponent;
import com.calnobex.commons.gui.chart.views.NewRangedChartPanel;
import com.calnobex.ranktracker.gui.PositionChart;

public class PositionChartPanelController extends ChartPanelController {

	protected ChartComponent createChartComponent() {
		return new NewRangedChartPanel(new PositionChart());
	}
}
