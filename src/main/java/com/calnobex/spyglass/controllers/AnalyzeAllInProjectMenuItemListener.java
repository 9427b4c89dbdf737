/*
 * Menu action that analyzes every record of the current backlinks, passing a new list copied from
 * getRecords rather than the list itself.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.spyglass.data.AnalyzeRecord;

import java.util.ArrayList;

class AnalyzeAllInProjectMenuItemListener extends SpyGlassMenuItemListener {

	AnalyzeAllInProjectMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().analyze(new ArrayList<AnalyzeRecord>(backLinks().getRecords()));
	}
}
