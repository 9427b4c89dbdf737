package com.calnobex.spyglass.controllers;

class ListenerClass21 extends SpyGlassMenuItemListener {

	ListenerClass21(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		tab().createDialog(SpyGlassUseSearchEnginesDialogController.class).show();
	}
}
