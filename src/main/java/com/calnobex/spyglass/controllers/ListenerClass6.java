package com.calnobex.spyglass.controllers;

class ListenerClass6 extends SpyGlassMenuItemListener {

	ListenerClass6(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().analyze(backLinks().getTableRecords());
	}
}
