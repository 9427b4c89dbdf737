package com.calnobex.spyglass.controllers;

/** Menu #7: update the selected rows. */
class ListenerClass7 extends SpyGlassMenuItemListener {

	ListenerClass7(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().updateSelectedRows();
	}
}
