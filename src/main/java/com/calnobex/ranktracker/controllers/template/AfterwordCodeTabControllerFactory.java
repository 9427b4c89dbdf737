package com.calnobex.ranktracker.controllers.template;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The place of the afterword editor on the final page of the template wizard: it puts itself in
 * the page's panel and holds the editor's view.
 */
class AfterwordCodeTabControllerFactory extends JPanel {
	private static final long serialVersionUID = 1L;

	AfterwordCodeTabControllerFactory(RTAddReportTemplateEditFinalPageWizardPanelController controller) {
		super(new BorderLayout());
		controller.getView().add(this, BorderLayout.CENTER);
	}
}
