package com.calnobex.spyglass.controllers;

/** Menu #12: workspaces of the backlinks table. */
class ListenerClass12 extends SpyGlassMenuItemListener {

	ListenerClass12(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().manageWorkspaces();
	}
}
