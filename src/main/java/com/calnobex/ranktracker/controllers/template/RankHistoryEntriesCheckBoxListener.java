/*
 * Rank history check box listener under another name: any action refreshes the history page
 * preview.
 */
package com.calnobex.ranktracker.controllers.template;

class RankHistoryEntriesCheckBoxListener extends RankHistoryCheckBoxListener {

	RankHistoryEntriesCheckBoxListener(RTAddReportTemplateEditHistoryPageWizardPanelController controller) {
		super(controller);
	}
}
