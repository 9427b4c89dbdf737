package com.calnobex.spyglass.controllers;

/** Menu #13: workspaces of the compared domains table. */
class ListenerClass13 extends SpyGlassMenuItemListener {

	ListenerClass13(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		comparison().manageWorkspaces(project().getCompareDomainsWorkspaces());
	}
}
