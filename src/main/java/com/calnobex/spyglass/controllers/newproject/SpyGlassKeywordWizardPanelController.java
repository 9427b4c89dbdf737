package com.calnobex.spyglass.controllers.newproject;

import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JTextField;

/**
 * Second page of the new-project wizard: the project's keyword (may be left empty).
 */
public class SpyGlassKeywordWizardPanelController extends WizardPanelController {

	private final JTextField keywordField = new JTextField(30);

	protected LocalizedPanel createView() {
		LocalizedPanel view = new LocalizedPanel(new GridBagLayout());
		keywordField.setName("keyword");
		view.add(new LocalizedLabel(new SpyGlassStringKey("Keyword")), new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
		view.add(keywordField, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		return view;
	}

	protected void refreshData() {
		String keyword = getProject().getKeyword();
		keywordField.setText(keyword == null ? "" : keyword);
	}

	protected void collectData() {
		String keyword = keywordField.getText().trim();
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
