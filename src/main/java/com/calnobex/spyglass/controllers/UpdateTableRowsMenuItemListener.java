/*
 * Menu action that asks the backlinks panel to update its table rows.
 */
package com.calnobex.spyglass.controllers;

class UpdateTableRowsMenuItemListener extends SpyGlassMenuItemListener {

	UpdateTableRowsMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().updateTableRows();
	}
}
