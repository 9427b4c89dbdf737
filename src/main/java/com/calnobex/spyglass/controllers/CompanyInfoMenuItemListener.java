/*
 * Menu action that opens the application's company information in the person-information fields
 * dialog. It passes true, where the customer action passes false.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.report.controllers.FieldsDialogController;

class CompanyInfoMenuItemListener extends SpyGlassMenuItemListener {

	CompanyInfoMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		FieldsDialogController.showPersonInformation(controller, application().getCompanyInformation(), true);
	}
}
