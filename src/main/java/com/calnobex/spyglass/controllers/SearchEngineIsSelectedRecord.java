/*
 * Decides whether a search engine row starts out checked in the engine selection table. It
 * combines the given list, the default engine and the engines every project uses.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.spyglass.data.SpyGlassProject;

import java.util.List;

class SearchEngineIsSelectedRecord implements SelectableTableModel.IsSelectedRecord<SearchEngineType> {
	private final SpyGlassSelectSearchEnginesPanelController controller;
	private final SearchEngineType defaultEngine;
	private final List<SearchEngineType> searchEngines;

	SearchEngineIsSelectedRecord(SpyGlassSelectSearchEnginesPanelController controller, SearchEngineType defaultEngine, List<SearchEngineType> searchEngines) {
		this.controller = controller;
		this.defaultEngine = defaultEngine;
		this.searchEngines = searchEngines;
	}

	public boolean isSelected(SearchEngineType type) {
		boolean selected = searchEngines.contains(type) || type == defaultEngine;
		if (!selected) {
			SpyGlassProject[] projects = SpyGlassSelectSearchEnginesPanelController.getSpyGlassProjects(controller);
			// An engine that is neither in the list nor the default is still selected when every
			// project from the controller uses it. With no projects the length is 0, so the result
			// is false.
			selected = projects.length > 0;
			for (SpyGlassProject project : projects) {
				selected &= project.getUseSearchEngineList().contains(type);
			}
		}
		// Any candidate must also pass the controller's testSelection check before it is reported
		// as selected.
		return selected && SpyGlassSelectSearchEnginesPanelController.testSelection(controller, type, true, false);
	}
}
