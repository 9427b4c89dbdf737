/*
 * OK-only About dialog whose content panel is the controller class named by the application, so
 * each application picks its own About panel.
 */
package com.calnobex.commons.application.modules.trial.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkDialogController;

public class AboutDialogController extends OkDialogController {

	public AboutDialogController() {
		super(new CommonsStringKey("About"), "about");
	}

	protected void initController() throws Exception {
		setContentPane(((ApplicationControllerImpl<?>) getApplicationController()).getAboutPanelControllerClass());
	}
}
