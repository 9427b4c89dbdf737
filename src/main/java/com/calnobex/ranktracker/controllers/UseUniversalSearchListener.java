/*
 * Enables the analyzer-method combo only when neither universal search nor multiple-position
 * tracking is ticked; ticking either one disables it.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.ranktracker.views.RankCheckingPrecisionPropertyView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UseUniversalSearchListener implements ActionListener {

	private final RankCheckingPrecisionPropertyController controller;

	UseUniversalSearchListener(RankCheckingPrecisionPropertyController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		RankCheckingPrecisionPropertyView view = RankCheckingPrecisionPropertyController.getView(controller);
		// Both boxes are read on every event, so the result is correct whichever box fired.
		view.getAnalyzerMethodComboBox().setEnabled(!view.getUseUniversalSearch().isSelected() && !view.getTrackMultiplePositions().isSelected());
	}
}
