package com.calnobex.spyglass.controllers;

class ListenerClass32 extends SpyGlassMenuItemListener {

	ListenerClass32(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().importBackLinks(true);
	}
}
