package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.report.controllers.FieldsDialogController;

/** Menu #1: customer information: the current project's customer details. */
class ListenerClass1 extends SpyGlassMenuItemListener {

	ListenerClass1(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		FieldsDialogController.showPersonInformation(tab(), tab().getCustomerInformation(), false);
	}
}
