package com.calnobex.spyglass.controllers;

class ListenerClass12 extends SpyGlassMenuItemListener {

	ListenerClass12(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().manageWorkspaces();
	}
}
