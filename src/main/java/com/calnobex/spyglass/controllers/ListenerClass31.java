package com.calnobex.spyglass.controllers;

class ListenerClass31 extends SpyGlassMenuItemListener {

	ListenerClass31(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().importBackLinks(false);
	}
}
