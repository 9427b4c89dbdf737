/*
 * Rank history check box listener under another name: any action refreshes the history page
 * preview.
 */
package com.calnobex.ranktracker.controllers.template;

class HistoricalChartCheckBoxListener extends RankHistoryCheckBoxListener {

	HistoricalChartCheckBoxListener(RTAddReportTemplateEditHistoryPageWizardPanelController controller) {
		super(controller);
	}
}
