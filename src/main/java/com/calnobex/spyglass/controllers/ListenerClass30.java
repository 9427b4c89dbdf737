package com.calnobex.spyglass.controllers;

class ListenerClass30 extends SpyGlassMenuItemListener {

	ListenerClass30(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		SpyGlassMenuBarController.accessProjectsTab(controller).newProjectImportBacklinks();
	}
}
