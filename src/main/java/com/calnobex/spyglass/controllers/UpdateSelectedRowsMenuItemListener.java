/*
 * Menu action that asks the backlinks panel to update only its selected rows.
 */
package com.calnobex.spyglass.controllers;

class UpdateSelectedRowsMenuItemListener extends SpyGlassMenuItemListener {

	UpdateSelectedRowsMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().updateSelectedRows();
	}
}
