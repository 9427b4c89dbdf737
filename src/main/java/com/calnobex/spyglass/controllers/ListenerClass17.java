package com.calnobex.spyglass.controllers;

/** Menu #17: miscellaneous settings. */
class ListenerClass17 extends SpyGlassMenuItemListener {

	ListenerClass17(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		application().showMiscellaneousGlobalSettings();
	}
}
