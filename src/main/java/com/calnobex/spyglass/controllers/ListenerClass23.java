package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.report.controllers.FieldsDialogController;

/** Menu #23: company information, saved with the settings. */
class ListenerClass23 extends SpyGlassMenuItemListener {

	ListenerClass23(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		FieldsDialogController.showPersonInformation(controller, application().getCompanyInformation(), true);
	}
}
