package com.calnobex.spyglass.controllers;

/** Menu #8: update the rows the table shows. */
class ListenerClass8 extends SpyGlassMenuItemListener {

	ListenerClass8(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().updateTableRows();
	}
}
