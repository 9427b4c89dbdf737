package com.calnobex.spyglass.controllers;

class ListenerClass14 extends SpyGlassMenuItemListener {

	ListenerClass14(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		comparison().manageWorkspaces(project().getCompareTabWorkspaces());
	}
}
