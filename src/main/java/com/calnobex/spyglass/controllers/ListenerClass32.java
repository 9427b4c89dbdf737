package com.calnobex.spyglass.controllers;

/** Menu #32: import backlinks from a webmaster-tools export. */
class ListenerClass32 extends SpyGlassMenuItemListener {

	ListenerClass32(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().importBackLinks(true);
	}
}
