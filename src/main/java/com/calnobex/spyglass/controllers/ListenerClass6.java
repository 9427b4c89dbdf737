package com.calnobex.spyglass.controllers;

/** Menu #6: analyze the backlinks the table shows. */
class ListenerClass6 extends SpyGlassMenuItemListener {

	ListenerClass6(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().analyze(backLinks().getTableRecords());
	}
}
