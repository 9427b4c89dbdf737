/*
 * Menu action that opens the Google Analytics properties dialog, created through the current tab's
 * controller.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.googleanalytics.controllers.GoogleAnalyticsPropsDialogController;

class GoogleAnalyticsSettingsMenuItemListener extends SpyGlassMenuItemListener {

	GoogleAnalyticsSettingsMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		tab().createDialog(GoogleAnalyticsPropsDialogController.class).show();
	}
}
