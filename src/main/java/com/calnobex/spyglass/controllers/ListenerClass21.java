package com.calnobex.spyglass.controllers;

/** Menu #21: the search engines of the project. */
class ListenerClass21 extends SpyGlassMenuItemListener {

	ListenerClass21(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		tab().createDialog(SpyGlassUseSearchEnginesDialogController.class).show();
	}
}
