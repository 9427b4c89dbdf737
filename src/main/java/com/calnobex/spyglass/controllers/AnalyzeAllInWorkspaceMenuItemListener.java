/*
 * Menu action that analyzes the records shown in the backlinks table, as returned by
 * getTableRecords.
 */
package com.calnobex.spyglass.controllers;

class AnalyzeAllInWorkspaceMenuItemListener extends SpyGlassMenuItemListener {

	AnalyzeAllInWorkspaceMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().analyze(backLinks().getTableRecords());
	}
}
