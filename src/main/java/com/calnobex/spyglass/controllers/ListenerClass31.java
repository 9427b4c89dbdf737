package com.calnobex.spyglass.controllers;

/** Menu #31: import backlinks from a CSV file. */
class ListenerClass31 extends SpyGlassMenuItemListener {

	ListenerClass31(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().importBackLinks(false);
	}
}
