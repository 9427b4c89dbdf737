package com.calnobex.spyglass.controllers;

class ListenerClass9 extends SpyGlassMenuItemListener {

	ListenerClass9(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().updateAllRows();
	}
}
