package com.calnobex.spyglass.controllers.newproject;

import com.calnobex.commons.mvc.controllers.wizard.ContainerWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.spyglass.util.SpyGlassStringKey;

/**
 * Last page of the new-project wizard: the search engines, with the expert-mode box.
 */
public class SpyGlassSelectSearchEnginesWizardPanelController extends ContainerWizardPanelController<SpyGlassNewProjectSearchEnginesPanelController> {

	public SpyGlassSelectSearchEnginesWizardPanelController() {
		super(SpyGlassNewProjectSearchEnginesPanelController.class);
	}

	public Class<? extends WizardPanelController> getNextController() {
		return null;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new SpyGlassStringKey("Search engines"));
	}
}
