package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.googleanalytics.controllers.GoogleAnalyticsPropsDialogController;

class ListenerClass27 extends SpyGlassMenuItemListener {

	ListenerClass27(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		tab().createDialog(GoogleAnalyticsPropsDialogController.class).show();
	}
}
