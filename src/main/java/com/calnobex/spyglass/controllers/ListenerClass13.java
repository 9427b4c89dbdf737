package com.calnobex.spyglass.controllers;

class ListenerClass13 extends SpyGlassMenuItemListener {

	ListenerClass13(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		comparison().manageWorkspaces(project().getCompareDomainsWorkspaces());
	}
}
