package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.ManageTagsDialogController;

class ListenerClass15 extends SpyGlassMenuItemListener {

	ListenerClass15(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		tab().createDialog(ManageTagsDialogController.class).show();
		backLinks().invalidateData();
	}
}
