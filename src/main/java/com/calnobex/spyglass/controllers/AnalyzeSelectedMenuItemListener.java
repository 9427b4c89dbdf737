/*
 * Menu action that analyzes only the backlink records currently selected in the table.
 */
package com.calnobex.spyglass.controllers;

class AnalyzeSelectedMenuItemListener extends SpyGlassMenuItemListener {

	AnalyzeSelectedMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().analyze(backLinks().getSelectedRecords());
	}
}
