package com.calnobex.spyglass.controllers;

class ListenerClass8 extends SpyGlassMenuItemListener {

	ListenerClass8(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().updateTableRows();
	}
}
