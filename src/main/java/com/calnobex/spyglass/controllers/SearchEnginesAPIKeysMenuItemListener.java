/*
 * Menu action that opens the search engine API keys dialog, created through the menu bar
 * controller, when its item fires.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.io.searchengine.controllers.SearchEnginesAPIKeysDialogController;

class SearchEnginesAPIKeysMenuItemListener extends SpyGlassMenuItemListener {

	SearchEnginesAPIKeysMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		controller.createDialog(SearchEnginesAPIKeysDialogController.class).show();
	}
}
