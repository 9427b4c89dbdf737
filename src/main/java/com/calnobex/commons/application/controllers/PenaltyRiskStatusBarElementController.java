package com.calnobex.commons.application.controllers;

import com.calnobex.commons.mvc.controllers.PresentationController;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * The penalty-risk element of the status bar.
 */
public class PenaltyRiskStatusBarElementController extends PresentationController {

	protected JComponent createView() {
		JLabel label = new JLabel();
		label.setName("penaltyRisk");
		return label;
	}

	/** Shows the penalty risk of the current project. */
	public void setPenaltyRisk(String risk) {
		((JLabel) getView()).setText(risk);
	}
}
