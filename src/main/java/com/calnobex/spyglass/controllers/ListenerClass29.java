package com.calnobex.spyglass.controllers;

class ListenerClass29 extends SpyGlassMenuItemListener {

	ListenerClass29(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		SpyGlassMenuBarController.accessProjectsTab(controller).newProjectAnalyseBackLins();
	}
}
