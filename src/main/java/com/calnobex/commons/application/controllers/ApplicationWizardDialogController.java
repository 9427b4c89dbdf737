/*
 * Abstract base for application wizard dialogs. It passes the first page class, title and dialog
 * name straight to WizardDialogController and adds no behaviour.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.mvc.controllers.wizard.WizardDialogController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;

public abstract class ApplicationWizardDialogController extends WizardDialogController {

	protected ApplicationWizardDialogController(Class<? extends WizardPanelController> firstPage, StringKey title, String dialogName) {
		super(firstPage, title, dialogName);
	}
}
