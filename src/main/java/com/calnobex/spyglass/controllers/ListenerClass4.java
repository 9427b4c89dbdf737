package com.calnobex.spyglass.controllers;

/** Menu #4: analyze selected backlinks. */
class ListenerClass4 extends SpyGlassMenuItemListener {

	ListenerClass4(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().analyze(backLinks().getSelectedRecords());
	}
}
