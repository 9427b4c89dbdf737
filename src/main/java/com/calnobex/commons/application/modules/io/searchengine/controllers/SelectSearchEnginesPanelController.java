/*
 * Serves as the base panel that lists every registered search engine in a selectable table.
 * Subclasses decide which rows start ticked and receive the ticked engines when data is collected.
 * Each tick change first goes through testSelection, which may veto it; by default it allows all
 * changes.
 */
package com.calnobex.commons.application.modules.io.searchengine.controllers;

import com.calnobex.commons.application.modules.io.searchengine.views.SearchEnginesTreePanelView;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectSearchEnginesPanelController extends PanelController {

	private final SelectableTableModel model = new SelectableTableModel() {
		// User edits call testSelection with showDialog true; a false result drops the change, so
		// the tick stays as it was.
		public void setValueAt(Object value, int row, int column) {
			if (testSelection((SearchEngineType) getRecordAt(row), Boolean.TRUE.equals(value), true)) {
				super.setValueAt(value, row, column);
			}
		}
	};

	protected LocalizedPanel createView() {
		return new SearchEnginesTreePanelView(model);
	}

	protected void refreshData() {
		// Copies the registry's engine types into a new list, so the model never holds the
		// registry's own collection.
		model.setData(new ArrayList<SearchEngineType>(SearchEngineList.getInstance().getSearchEngineTypes()), getIsSelectedRecord());
	}

	protected void collectData() {
		collectSelectedSearchEngines(new ArrayList<SearchEngineType>(model.getSelectedRecords()));
	}

	protected abstract SelectableTableModel.IsSelectedRecord<SearchEngineType> getIsSelectedRecord();

	protected abstract void collectSelectedSearchEngines(List<SearchEngineType> searchEngines);

	/**
	 * Override to veto a tick change; the shown callers always pass showDialog as true.
	 */
	protected boolean testSelection(SearchEngineType type, boolean selected, boolean showDialog) {
		return true;
	}
}
