/*
 * Menu action that opens the project events dialog through the current tab's controller.
 */
package com.calnobex.spyglass.controllers;

class ManageEventsMenuItemListener extends SpyGlassMenuItemListener {

	ManageEventsMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		tab().createDialog(ProjectEventsDialogController.class).show();
	}
}
