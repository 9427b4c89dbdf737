/*
 * Tells a selectable search-engine table which rows start ticked: a type counts as selected when
 * the current project's used-engine list contains it. The project is looked up through the
 * controller's provider on each call, so the answer follows whichever project is current.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.data.WebProject;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.controllers.SelectSearchEnginesPanelController;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

class SearchEngineIsSelectedRecord implements SelectableTableModel.IsSelectedRecord<SearchEngineType> {

	private final SelectSearchEnginesPanelController controller;

	SearchEngineIsSelectedRecord(SelectSearchEnginesPanelController controller) {
		this.controller = controller;
	}

	public boolean isSelected(SearchEngineType type) {
		return ((WebProject) controller.getProvider(ProjectInfoProvider.class).getProject()).getUseSearchEngineList().contains(type);
	}
}
