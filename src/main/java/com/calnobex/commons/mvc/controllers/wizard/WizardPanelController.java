package com.calnobex.commons.mvc.controllers.wizard;

import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

/**
 * One page of a wizard.
 */
public abstract class WizardPanelController extends PanelController {

	/**
	 * The page that follows this one; null on the last page.
	 */
	public abstract Class<? extends WizardPanelController> getNextController();

	protected abstract WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet();

	protected boolean canGoBack() {
		return true;
	}

	/**
	 * Whether the wizard may be finished on this page; by default only on the last one.
	 */
	protected boolean isCanBeFinal(boolean last) {
		return last;
	}

	public boolean isWorkspaceChangeAllowed() {
		return true;
	}

	public WizardDialogController getWizardDialogController() {
		return getProvider(WizardDialogController.class);
	}
}
