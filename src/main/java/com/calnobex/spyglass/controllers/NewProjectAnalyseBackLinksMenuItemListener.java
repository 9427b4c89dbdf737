/*
 * Menu action that calls newProjectAnalyseBackLins on the projects tab, reached through the menu
 * bar controller's static accessor.
 */
package com.calnobex.spyglass.controllers;

class NewProjectAnalyseBackLinksMenuItemListener extends SpyGlassMenuItemListener {

	NewProjectAnalyseBackLinksMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		SpyGlassMenuBarController.accessProjectsTab(controller).newProjectAnalyseBackLins();
	}
}
