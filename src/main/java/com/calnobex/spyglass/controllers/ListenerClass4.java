package com.calnobex.spyglass.controllers;

class ListenerClass4 extends SpyGlassMenuItemListener {

	ListenerClass4(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().analyze(backLinks().getSelectedRecords());
	}
}
