package com.calnobex.spyglass.controllers;

import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Update button: closes the analyse dialog so that the page info (titles) of the backlinks is fetched.
 */
class UpdateButtonListener implements ActionListener {
	private final AnalyzeKeywordPanelController controller;

	UpdateButtonListener(AnalyzeKeywordPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		((AnalyzeDialogController) controller.getWindowController()).closeForUpdate(SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE);
	}
}
