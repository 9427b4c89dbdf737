/*
 * Menu action that calls newProjectsBunch on the projects tab, reached through the menu bar
 * controller's static accessor.
 */
package com.calnobex.spyglass.controllers;

class NewBunchProjectsMenuItemListener extends SpyGlassMenuItemListener {

	NewBunchProjectsMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		SpyGlassMenuBarController.accessProjectsTab(controller).newProjectsBunch();
	}
}
