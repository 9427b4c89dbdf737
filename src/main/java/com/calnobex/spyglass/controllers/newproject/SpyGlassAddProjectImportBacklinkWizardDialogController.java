/*
 * Variant of the add-project wizard, registered under its own dialog name, that routes the page
 * after search-engine selection to ImportBackLinksWizardPanelController, so the wizard ends with a
 * backlinks-file import.
 */
package com.calnobex.spyglass.controllers.newproject;

import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;

public class SpyGlassAddProjectImportBacklinkWizardDialogController extends SpyGlassAddProjectWizardDialogController {

	public SpyGlassAddProjectImportBacklinkWizardDialogController() {
		super("importBacklinksWizard");
	}

	protected Class<? extends WizardPanelController> getPageAfterEngines() {
		return ImportBackLinksWizardPanelController.class;
	}
}
