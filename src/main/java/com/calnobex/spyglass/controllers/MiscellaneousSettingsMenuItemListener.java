/*
 * Menu action that shows the application's miscellaneous global settings.
 */
package com.calnobex.spyglass.controllers;

class MiscellaneousSettingsMenuItemListener extends SpyGlassMenuItemListener {

	MiscellaneousSettingsMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		application().showMiscellaneousGlobalSettings();
	}
}
