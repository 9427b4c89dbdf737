package com.calnobex.spyglass.controllers;

import com.calnobex.spyglass.data.AnalyzeRecord;

import java.util.ArrayList;

class ListenerClass5 extends SpyGlassMenuItemListener {

	ListenerClass5(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().analyze(new ArrayList<AnalyzeRecord>(backLinks().getRecords()));
	}
}
