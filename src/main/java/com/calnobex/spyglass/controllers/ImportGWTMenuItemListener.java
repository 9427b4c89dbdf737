/*
 * Menu action that imports back links from a chosen file, passing true as the webmaster-tools
 * flag.
 */
package com.calnobex.spyglass.controllers;

class ImportGWTMenuItemListener extends SpyGlassMenuItemListener {

	ImportGWTMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().importBackLinks(true);
	}
}
