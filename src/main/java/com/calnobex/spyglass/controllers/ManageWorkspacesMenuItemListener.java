/*
 * Menu action that hands workspace management to the back-links panel controller, which rebuilds
 * its table afterwards.
 */
package com.calnobex.spyglass.controllers;

class ManageWorkspacesMenuItemListener extends SpyGlassMenuItemListener {

	ManageWorkspacesMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().manageWorkspaces();
	}
}
