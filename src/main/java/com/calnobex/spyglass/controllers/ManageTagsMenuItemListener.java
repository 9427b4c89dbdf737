/*
 * Menu action that opens the tag management dialog and then invalidates the back-links panel's
 * data, since tags appear in that panel's Tags column.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.ManageTagsDialogController;

class ManageTagsMenuItemListener extends SpyGlassMenuItemListener {

	ManageTagsMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		tab().createDialog(ManageTagsDialogController.class).show();
		backLinks().invalidateData();
	}
}
