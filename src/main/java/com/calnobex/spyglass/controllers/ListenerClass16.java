package com.calnobex.spyglass.controllers;

class ListenerClass16 extends SpyGlassMenuItemListener {

	ListenerClass16(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		tab().createDialog(ProjectEventsDialogController.class).show();
	}
}
