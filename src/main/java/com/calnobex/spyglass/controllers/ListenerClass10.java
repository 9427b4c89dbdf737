package com.calnobex.spyglass.controllers;

/** Menu #10: update the project's own popularity. */
class ListenerClass10 extends SpyGlassMenuItemListener {

	ListenerClass10(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().updateProject();
	}
}
