package com.calnobex.spyglass.controllers;

class ListenerClass17 extends SpyGlassMenuItemListener {

	ListenerClass17(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		application().showMiscellaneousGlobalSettings();
	}
}
