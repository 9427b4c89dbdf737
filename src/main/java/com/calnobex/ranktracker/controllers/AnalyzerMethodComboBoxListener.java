/*
 * Reacts to a change of the rank-checking method combo box by storing the chosen method in the
 * controller and updating the view's description.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.ranktracker.data.AnalyzerMethodType;
import com.calnobex.ranktracker.views.RankCheckingPrecisionPropertyView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AnalyzerMethodComboBoxListener implements ActionListener {

	private final RankCheckingPrecisionPropertyController controller;

	AnalyzerMethodComboBoxListener(RankCheckingPrecisionPropertyController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		RankCheckingPrecisionPropertyView view = RankCheckingPrecisionPropertyController.getView(controller);
		AnalyzerMethodType type = (AnalyzerMethodType) view.getAnalyzerMethodComboBox().getSelectedItem();
		// A null selection or re-selecting the current method changes nothing; the other-methods
		// option is shown only for MAX_APPROXIMATE_POSITION.
		if (type == null || type == RankCheckingPrecisionPropertyController.getAnalyzerMethodType(controller)) {
			return;
		}
		RankCheckingPrecisionPropertyController.setAnalyzerMethodType(controller, type);
		view.setAnalyzerMethodDescription(type);
		view.getUseOtherMethods().setVisible(type == AnalyzerMethodType.MAX_APPROXIMATE_POSITION);
	}
}
