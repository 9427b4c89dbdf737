/*
 * Menu action that opens the back-links export wizard as a dialog created through the back-links
 * panel controller.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.spyglass.report.BackLinksExportWizardDialogController;

class ExportBackLinksMenuItemListener extends SpyGlassMenuItemListener {

	ExportBackLinksMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().createDialog(BackLinksExportWizardDialogController.class).show();
	}
}
