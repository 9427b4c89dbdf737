/*
 * Menu action that opens the search engines dialog, created from the current project tab's panel
 * controller.
 */
package com.calnobex.spyglass.controllers;

class UseSearchEngineMenuItemListener extends SpyGlassMenuItemListener {

	UseSearchEngineMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		tab().createDialog(SpyGlassUseSearchEnginesDialogController.class).show();
	}
}
