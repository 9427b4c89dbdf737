/*
 * Wizard page for the optional keyword of the project held by
 * SpyGlassAddProjectWizardDialogController. It reuses the shared label-and-field row and loads and
 * stores the keyword directly on the project. It has no validate, so any text is accepted, and it
 * leads to search-engine selection.
 */
package com.calnobex.spyglass.controllers.newproject;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import javax.swing.JTextField;

public class SpyGlassKeywordWizardPanelController extends WizardPanelController {

	private final JTextField keywordField = new JTextField(30);

	protected LocalizedPanel createView() {
		keywordField.setName("keyword");
		return SpyGlassDomainWizardPanelController.createFieldView(new SpyGlassStringKey("Keyword"), keywordField);
	}

	protected void refreshData() {
		String keyword = getProject().getKeyword();
		// A null keyword is shown as empty text.
		keywordField.setText(keyword == null ? "" : keyword);
	}

	protected void collectData() {
		String keyword = keywordField.getText().trim();
		// Input is trimmed, and blank input is stored as null rather than an empty string.
		// refreshData maps that null back to an empty field, so the two round-trip.
		getProject().setKeyword(keyword.isEmpty() ? null : keyword);
	}

	private SpyGlassProject getProject() {
		return getProvider(SpyGlassAddProjectWizardDialogController.class).getProject();
	}

	public Class<? extends WizardPanelController> getNextController() {
		return SpyGlassSelectSearchEnginesWizardPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new SpyGlassStringKey("Keyword"));
	}
}
