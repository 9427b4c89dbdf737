package com.calnobex.ranktracker.controllers.template;

/**
 * Shows anew the preview of the history page when its part is ticked or unticked.
 */
class RankHistoryEntriesCheckBoxListener extends RankHistoryCheckBoxListener {

	RankHistoryEntriesCheckBoxListener(RTAddReportTemplateEditHistoryPageWizardPanelController controller) {
		super(controller);
	}
}
