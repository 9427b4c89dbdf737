package com.calnobex.spyglass.controllers.newproject;

import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;

/**
 * New project whose backlinks are imported: the site, a keyword and the engines, then the file of
 * backlinks.
 */
public class SpyGlassAddProjectImportBacklinkWizardDialogController extends SpyGlassAddProjectWizardDialogController {

	public SpyGlassAddProjectImportBacklinkWizardDialogController() {
		super("importBacklinksWizard");
	}

	protected Class<? extends WizardPanelController> getPageAfterEngines() {
		return ImportBackLinksWizardPanelController.class;
	}
}
