/*
 * Wizard page where the user ticks the search engines a project will use. refreshData lists the
 * engines that the provider's acceptor allows, adds any engines already in use that are missing,
 * and ticks each one in use. collectData replaces the used list with the ticked rows. Both methods
 * work on the same UseSearchEngineList from the provider, so changes land directly in it.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.io.searchengine.controllers.UseSearchEngineListInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.gui.ctable.SelectableTable;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineAcceptor;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

public class SelectSeachEnginesWizardPanelController extends WizardPanelController {

	private final SelectableTable enginesTable = new SelectableTable(new SelectableTableModel());

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		enginesTable.setName("searchEnginesTable");
		panel.add(new JScrollPane(enginesTable), BorderLayout.CENTER);
		return panel;
	}

	protected void refreshData() {
		UseSearchEngineListInfoProvider provider = getProvider(UseSearchEngineListInfoProvider.class);
		UseSearchEngineList used = provider.getUseSearchEngineList();
		// The returned list is extended below, so it must be mutable.
		List<SearchEngineType> engines = SearchEngineList.getInstance().getAcceptedSearchEngineTypes(new SearchEngineAcceptor[] {provider.getSearchEngineAcceptor()});
		// Engines in use but not accepted are appended, so they stay visible and ticked instead of
		// being dropped on save.
		for (SearchEngineType engine : used) {
			if (!engines.contains(engine)) {
				engines.add(engine);
			}
		}
		SelectableTableModel model = enginesTable.getSelectableModel();
		// Rows follow the order of engines, which lets the loop below tick them by index.
		model.setData(engines, false);
		for (int row = 0; row < engines.size(); row++) {
			model.setValueAt(used.contains(engines.get(row)), row, 0);
		}
	}

	@SuppressWarnings("unchecked")
	protected void collectData() {
		UseSearchEngineList used = getProvider(UseSearchEngineListInfoProvider.class).getUseSearchEngineList();
		// Clearing first means any engine left unticked is removed from the project.
		used.clear();
		used.addAll(enginesTable.getSelectableModel().getSelectedRecords());
	}

	public Class<? extends WizardPanelController> getNextController() {
		return RTNewProjectAddGAInfoWizardPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey("Search engines"));
	}
}
