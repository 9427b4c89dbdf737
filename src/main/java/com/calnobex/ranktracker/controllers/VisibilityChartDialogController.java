package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.chart.controllers.ChartDialogController;

/**
 * The project's visibility chart.
 */
public class VisibilityChartDialogController extends ChartDialogController {

	public VisibilityChartDialogController() {
		super(RankTrackerVisibilityPanelController.class, "visibilityChartDialog");
	}
}
