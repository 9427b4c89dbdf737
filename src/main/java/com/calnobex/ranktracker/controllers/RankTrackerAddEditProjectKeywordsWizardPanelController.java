/*
 * Wizard page where the keywords to track are typed one per line. refreshData fills the text area
 * from the first import settings' new keywords. collectData turns the text back into a list and
 * stores it, and the wizard then moves to search engine selection.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.data.ImportKeywordsSettings;
import com.calnobex.ranktracker.data.providers.ImportKeywordsInfoProvider;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class RankTrackerAddEditProjectKeywordsWizardPanelController extends WizardPanelController {

	private final JTextArea keywordsTextArea = new JTextArea();

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout(4, 4));
		panel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		keywordsTextArea.setName("keywordsTextArea");
		panel.add(new LocalizedLabel(new RankTrackerStringKey("Keywords to track, one a line:")), BorderLayout.NORTH);
		panel.add(new JScrollPane(keywordsTextArea), BorderLayout.CENTER);
		return panel;
	}

	private ImportKeywordsSettings getSettings() {
		// Only the first entry of the provider's settings array is read and written by this page.
		return getProvider(ImportKeywordsInfoProvider.class).getImportKeywordsSettings()[0];
	}

	protected void refreshData() {
		List<String> keywords = getSettings().getNewKeywords();
		// A null keyword list shows as an empty text area.
		keywordsTextArea.setText(keywords == null ? "" : String.join("\n", keywords));
	}

	protected void collectData() {
		Set<String> keywords = new LinkedHashSet<String>();
		// Each line is trimmed, blank lines are dropped and duplicates are removed in first-seen
		// order: " a\n\nb\na " gives [a, b]. Trimming also removes a trailing \r from pasted
		// Windows text.
		for (String line : keywordsTextArea.getText().split("\n")) {
			if (!line.trim().isEmpty()) {
				keywords.add(line.trim());
			}
		}
		getSettings().setNewKeywords(new ArrayList<String>(keywords));
		// The import keyword list is reset to null each time typed keywords are collected.
		getSettings().setImportKeywords(null);
	}

	public Class<? extends WizardPanelController> getNextController() {
		return SelectSeachEnginesWizardPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey("Keywords"));
	}
}
