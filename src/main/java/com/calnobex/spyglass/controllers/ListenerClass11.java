package com.calnobex.spyglass.controllers;

import com.calnobex.spyglass.report.BackLinksExportWizardDialogController;

class ListenerClass11 extends SpyGlassMenuItemListener {

	ListenerClass11(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().createDialog(BackLinksExportWizardDialogController.class).show();
	}
}
