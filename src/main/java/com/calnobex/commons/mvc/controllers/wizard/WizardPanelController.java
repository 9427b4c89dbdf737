/*
 * Base for one wizard page: it names the page class that follows, with null on the last page, and
 * supplies the header texts. It can also block Back, and can allow Finish before the last page.
 */
package com.calnobex.commons.mvc.controllers.wizard;

import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

public abstract class WizardPanelController extends PanelController {

	public abstract Class<? extends WizardPanelController> getNextController();

	protected abstract WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet();

	protected boolean canGoBack() {
		return true;
	}

	/**
	 * last is true when getNextController returned null, so by default only the final page can
	 * finish the wizard.
	 */
	protected boolean isCanBeFinal(boolean last) {
		return last;
	}

	public boolean isWorkspaceChangeAllowed() {
		return true;
	}

	/**
	 * Finds the enclosing wizard by walking up the parent chain; returns null outside a wizard.
	 */
	public WizardDialogController getWizardDialogController() {
		return getProvider(WizardDialogController.class);
	}
}
