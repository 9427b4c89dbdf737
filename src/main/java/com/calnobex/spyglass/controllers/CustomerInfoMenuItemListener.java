/*
 * Menu action that shows the current tab's customer information in the person-information fields
 * dialog. It passes false, where the company action passes true.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.report.controllers.FieldsDialogController;

class CustomerInfoMenuItemListener extends SpyGlassMenuItemListener {

	CustomerInfoMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		FieldsDialogController.showPersonInformation(tab(), tab().getCustomerInformation(), false);
	}
}
