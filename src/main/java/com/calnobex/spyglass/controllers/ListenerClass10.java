package com.calnobex.spyglass.controllers;

class ListenerClass10 extends SpyGlassMenuItemListener {

	ListenerClass10(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().updateProject();
	}
}
