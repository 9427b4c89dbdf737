package com.calnobex.spyglass.controllers;

class ListenerClass7 extends SpyGlassMenuItemListener {

	ListenerClass7(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().updateSelectedRows();
	}
}
