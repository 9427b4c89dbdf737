/*
 * Variant of the add-project wizard, registered under its own dialog name. Its page after
 * search-engine selection is FindBackLinksWizardPanelController, and as a
 * BackLinksOperation.Creator it also builds the find operation for the project being created.
 */
package com.calnobex.spyglass.controllers.newproject;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.spyglass.controllers.BackLinksOperation;

public class SpyGlassAddProjectAnalyzeBacklinkWizardDialogController extends SpyGlassAddProjectWizardDialogController implements BackLinksOperation.Creator {

	public SpyGlassAddProjectAnalyzeBacklinkWizardDialogController() {
		super("analyzeBacklinksWizard");
	}

	protected Class<? extends WizardPanelController> getPageAfterEngines() {
		return FindBackLinksWizardPanelController.class;
	}

	/**
	 * Builds a BackLinksOperation.Find from the wizard's project, the application's connection
	 * settings and parameters, and the given engine manager. The cast assumes the application
	 * controller is an ApplicationControllerImpl.
	 */
	public BackLinksOperation createOperation(SearchEngineManager manager) {
		ApplicationControllerImpl<?> application = (ApplicationControllerImpl<?>) getApplicationController();
		return new BackLinksOperation.Find(getProject(), application.getConnectionSettings(), application.getParameters(), manager);
	}
}
