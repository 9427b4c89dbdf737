/*
 * Menu action that asks the comparison controller to open management of the compared projects.
 */
package com.calnobex.spyglass.controllers;

class ManageCompareProjectsMenuItemListener extends SpyGlassMenuItemListener {

	ManageCompareProjectsMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		comparison().manageCompareProjects();
	}
}
