/*
 * Menu action that opens the comparison controller's workspace management for the project's
 * compare-domains workspaces.
 */
package com.calnobex.spyglass.controllers;

class CompareDomainsWorkspaceMenuItemListener extends SpyGlassMenuItemListener {

	CompareDomainsWorkspaceMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		comparison().manageWorkspaces(project().getCompareDomainsWorkspaces());
	}
}
