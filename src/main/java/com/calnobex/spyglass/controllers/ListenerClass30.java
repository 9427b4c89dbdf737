package com.calnobex.spyglass.controllers;

/** Menu #30: new project by importing backlinks. */
class ListenerClass30 extends SpyGlassMenuItemListener {

	ListenerClass30(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		SpyGlassMenuBarController.accessProjectsTab(controller).newProjectImportBacklinks();
	}
}
