package com.calnobex.spyglass.controllers;

/** Menu #2: compare projects: the competitor projects, then the comparison. */
class ListenerClass2 extends SpyGlassMenuItemListener {

	ListenerClass2(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		comparison().manageCompareProjects();
	}
}
