/*
 * Search-engine selection step of the remove-results wizard. It supplies the record that marks
 * rows as selected and passes the engines the user picked to the search-engine list provider.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.io.searchengine.controllers.SelectSearchEnginesPanelController;
import com.calnobex.commons.application.modules.io.searchengine.data.providers.SearchEngineListInfoProvider;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

import java.util.List;

public class RemoveResultsDateRangeSelectSEPanelController extends SelectSearchEnginesPanelController {
	
	@Override
	protected SelectableTableModel.IsSelectedRecord<SearchEngineType> getIsSelectedRecord() {
		return new SearchEngineIsSelectedRecord(this);
	}
	
	protected void collectSelectedSearchEngines(List<SearchEngineType> searchengines) {
		// The completion step reads the chosen engines back through this same provider.
		this
			.getProvider(SearchEngineListInfoProvider.class)
			.setSearchEngines(searchengines);
	}
}
