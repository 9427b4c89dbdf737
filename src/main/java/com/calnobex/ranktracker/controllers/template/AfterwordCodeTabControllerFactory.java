/*
 * Empty BorderLayout panel that adds itself to the center of the final wizard page's view when
 * constructed.
 */
package com.calnobex.ranktracker.controllers.template;

import java.awt.BorderLayout;

import javax.swing.JPanel;

class AfterwordCodeTabControllerFactory extends JPanel {
	private static final long serialVersionUID = 1L;

	AfterwordCodeTabControllerFactory(RTAddReportTemplateEditFinalPageWizardPanelController controller) {
		super(new BorderLayout());
		controller.getView().add(this, BorderLayout.CENTER);
	}
}
