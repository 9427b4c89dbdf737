/*
 * Action listener that re-filters the keyword analysis table when fired. The panel's view must be
 * an AnalyzeKeywordPanelView.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.spyglass.views.AnalyzeKeywordPanelView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideStopWordsListener implements ActionListener {
	private final AnalyzeKeywordPanelController controller;

	HideStopWordsListener(AnalyzeKeywordPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		((AnalyzeKeywordPanelView) controller.getView()).getTable().refilter();
	}
}
