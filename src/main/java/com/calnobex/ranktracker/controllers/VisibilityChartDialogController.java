/*
 * Chart dialog that shows the visibility panel, identified by the string visibilityChartDialog.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.chart.controllers.ChartDialogController;

public class VisibilityChartDialogController extends ChartDialogController {

	public VisibilityChartDialogController() {
		super(RankTrackerVisibilityPanelController.class, "visibilityChartDialog");
	}
}
