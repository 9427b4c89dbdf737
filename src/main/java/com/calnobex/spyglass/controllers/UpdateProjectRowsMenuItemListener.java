/*
 * Menu action that asks the backlinks panel to update all of its rows.
 */
package com.calnobex.spyglass.controllers;

class UpdateProjectRowsMenuItemListener extends SpyGlassMenuItemListener {

	UpdateProjectRowsMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().updateAllRows();
	}
}
