/*
 * Supplies a wizard page header whose title is the localized text of the given key and whose
 * description is always the empty string.
 */
package com.calnobex.commons.mvc.views.wizard;

import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;

public class BundleWizardInfoHeaderViewStringKeySet implements WizardInfoHeaderViewStringKeySet {

	private final StringKey key;

	public BundleWizardInfoHeaderViewStringKeySet(WizardPanelController page, StringKey key) {
		this.key = key;
	}

	public String getTitle() {
		return key.getString();
	}

	public String getDescription() {
		return "";
	}
}
