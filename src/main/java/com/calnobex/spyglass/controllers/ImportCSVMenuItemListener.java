/*
 * Menu action that imports back links from a chosen file, with the webmaster-tools flag false.
 */
package com.calnobex.spyglass.controllers;

class ImportCSVMenuItemListener extends SpyGlassMenuItemListener {

	ImportCSVMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().importBackLinks(false);
	}
}
