package com.calnobex.spyglass.controllers;

class ListenerClass2 extends SpyGlassMenuItemListener {

	ListenerClass2(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		comparison().manageCompareProjects();
	}
}
