/*
 * Menu action that opens the publishing profiles dialog through the menu bar controller when its
 * item fires. The base listener calls run.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.report.controllers.PublishingProfilesDialogController;

class PublishingProfilesMenuItemListener extends SpyGlassMenuItemListener {

	PublishingProfilesMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		controller.createDialog(PublishingProfilesDialogController.class).show();
	}
}
