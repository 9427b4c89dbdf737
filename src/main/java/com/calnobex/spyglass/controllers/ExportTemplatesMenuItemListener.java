/*
 * Menu action that opens the export templates dialog, created through the menu bar controller
 * rather than a tab.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.export.controllers.ExportTemplatesDialogController;

class ExportTemplatesMenuItemListener extends SpyGlassMenuItemListener {

	ExportTemplatesMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		controller.createDialog(ExportTemplatesDialogController.class).show();
	}
}
