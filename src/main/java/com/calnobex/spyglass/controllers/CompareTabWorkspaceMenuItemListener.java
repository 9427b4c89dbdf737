/*
 * Menu action that opens the comparison controller's workspace management for the project's
 * compare-tab workspaces.
 */
package com.calnobex.spyglass.controllers;

class CompareTabWorkspaceMenuItemListener extends SpyGlassMenuItemListener {

	CompareTabWorkspaceMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		comparison().manageWorkspaces(project().getCompareTabWorkspaces());
	}
}
