/*
 * Wizard page that hosts SpyGlassNewProjectSearchEnginesPanelController and asks the enclosing
 * add-project wizard which page comes next.
 */
package com.calnobex.spyglass.controllers.newproject;

import com.calnobex.commons.mvc.controllers.wizard.ContainerWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.spyglass.util.SpyGlassStringKey;

public class SpyGlassSelectSearchEnginesWizardPanelController extends ContainerWizardPanelController<SpyGlassNewProjectSearchEnginesPanelController> {

	public SpyGlassSelectSearchEnginesWizardPanelController() {
		super(SpyGlassNewProjectSearchEnginesPanelController.class);
	}

	public Class<? extends WizardPanelController> getNextController() {
		// The next page depends on the wizard subclass: none for the plain wizard, and the find or
		// import backlinks page for the variants. Without a
		// SpyGlassAddProjectWizardDialogController provider, this page is the last one.
		SpyGlassAddProjectWizardDialogController wizard = getProvider(SpyGlassAddProjectWizardDialogController.class);
		return wizard == null ? null : wizard.getPageAfterEngines();
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new SpyGlassStringKey("Search engines"));
	}
}
