/*
 * A status bar element that shows a penalty-risk text in a plain label named "penaltyRisk", and
 * setPenaltyRisk replaces that text.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.mvc.controllers.PresentationController;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class PenaltyRiskStatusBarElementController extends PresentationController {

	protected JComponent createView() {
		JLabel label = new JLabel();
		label.setName("penaltyRisk");
		return label;
	}

	public void setPenaltyRisk(String risk) {
		((JLabel) getView()).setText(risk);
	}
}
