/*
 * Action listener for the history page check boxes that redraws the report preview through the
 * controller's view on every action, whatever the new check state.
 */
package com.calnobex.ranktracker.controllers.template;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RankHistoryCheckBoxListener implements ActionListener {

	private final RTAddReportTemplateEditHistoryPageWizardPanelController controller;

	RankHistoryCheckBoxListener(RTAddReportTemplateEditHistoryPageWizardPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		RTAddReportTemplateEditHistoryPageWizardPanelController.getView(controller).updatePreview();
	}
}
