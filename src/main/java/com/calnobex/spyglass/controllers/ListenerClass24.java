package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.report.controllers.PublishingProfilesDialogController;

class ListenerClass24 extends SpyGlassMenuItemListener {

	ListenerClass24(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		controller.createDialog(PublishingProfilesDialogController.class).show();
	}
}
