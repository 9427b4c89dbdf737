package com.calnobex.ranktracker.controllers.template;

/**
 * Shows anew the preview of the history page when its part is ticked or unticked.
 */
class HistoricalChartCheckBoxListener extends RankHistoryCheckBoxListener {

	HistoricalChartCheckBoxListener(RTAddReportTemplateEditHistoryPageWizardPanelController controller) {
		super(controller);
	}
}
