package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.data.WebProject;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

/**
 * Ticks, in the export wizard, the engines the project uses.
 */
class SearchEngineSelectedRecord implements SelectableTableModel.IsSelectedRecord<SearchEngineType> {

	private final ExportSelectSearchEnginesPanelController controller;

	SearchEngineSelectedRecord(ExportSelectSearchEnginesPanelController controller) {
		this.controller = controller;
	}

	public boolean isSelected(SearchEngineType engine) {
		return ((WebProject) controller.getProvider(ProjectInfoProvider.class).getProject()).getUseSearchEngineList().contains(engine);
	}
}
