/*
 * Menu action that calls newProjectImportBacklinks on the projects tab, reached through the menu
 * bar controller's static accessor.
 */
package com.calnobex.spyglass.controllers;

class NewProjectImportBacklinksMenuItemListener extends SpyGlassMenuItemListener {

	NewProjectImportBacklinksMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		SpyGlassMenuBarController.accessProjectsTab(controller).newProjectImportBacklinks();
	}
}
