/*
 * Base for menu item actions. The error-proof listener calls run. Subclasses reach the
 * application, the current project tab, its project, the backlinks panel and the comparison
 * controller through helpers that all start from the menu bar controller.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.spyglass.data.SpyGlassProject;

import java.awt.event.ActionEvent;

abstract class SpyGlassMenuItemListener extends ErrorProofActionListener {

	final SpyGlassMenuBarController controller;

	SpyGlassMenuItemListener(SpyGlassMenuBarController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) throws Exception {
		run();
	}

	abstract void run() throws Exception;

	SpyGlassApplicationController application() {
		return (SpyGlassApplicationController) controller.getApplicationController();
	}

	SpyGlassProjectPanelController tab() {
		return SpyGlassMenuBarController.accessProjectsTab(controller).getCurrentProjectPanelController();
	}

	SpyGlassProject project() {
		return (SpyGlassProject) tab().getProject();
	}

	BackLinksPanelController backLinks() {
		return SpyGlassMenuBarController.accessBackLinksPanelController(controller);
	}

	SpyGlassProjectComparisonController comparison() {
		// Resolved anew on each call, so it always follows whichever tab is current.
		return tab().getProjectTabController().getSpyGlassProjectComparisonController();
	}
}
