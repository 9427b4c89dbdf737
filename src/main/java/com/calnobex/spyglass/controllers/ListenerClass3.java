package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.io.searchengine.controllers.SearchEnginesAPIKeysDialogController;

class ListenerClass3 extends SpyGlassMenuItemListener {

	ListenerClass3(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		controller.createDialog(SearchEnginesAPIKeysDialogController.class).show();
	}
}
