package com.calnobex.spyglass.controllers;

class ListenerClass28 extends SpyGlassMenuItemListener {

	ListenerClass28(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		SpyGlassMenuBarController.accessProjectsTab(controller).newProjectsBunch();
	}
}
