package com.calnobex.spyglass.controllers;

/** Menu #9: update all rows of the project. */
class ListenerClass9 extends SpyGlassMenuItemListener {

	ListenerClass9(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().updateAllRows();
	}
}
