package com.calnobex.ranktracker.controllers.template;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows anew the preview of the history page when one of its parts is ticked or unticked.
 */
class RankHistoryCheckBoxListener implements ActionListener {

	private final RTAddReportTemplateEditHistoryPageWizardPanelController controller;

	RankHistoryCheckBoxListener(RTAddReportTemplateEditHistoryPageWizardPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		RTAddReportTemplateEditHistoryPageWizardPanelController.getView(controller).updatePreview();
	}
}
