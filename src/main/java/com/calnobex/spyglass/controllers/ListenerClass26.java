package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.export.controllers.ExportTemplatesDialogController;

class ListenerClass26 extends SpyGlassMenuItemListener {

	ListenerClass26(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		controller.createDialog(ExportTemplatesDialogController.class).show();
	}
}
