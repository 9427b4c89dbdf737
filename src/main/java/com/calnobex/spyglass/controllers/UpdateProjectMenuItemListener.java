/*
 * Menu action that asks the backlinks panel to update the whole project.
 */
package com.calnobex.spyglass.controllers;

class UpdateProjectMenuItemListener extends SpyGlassMenuItemListener {

	UpdateProjectMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().updateProject();
	}
}
