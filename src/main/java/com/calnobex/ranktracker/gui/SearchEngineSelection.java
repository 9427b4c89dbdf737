/*
 * Selection test that counts an engine as selected only when it is in the given list and the
 * wrapped record also selects it; an engine outside the list is never selected.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

import java.util.List;

class SearchEngineSelection implements SelectableTableModel.IsSelectedRecord<SearchEngineType> {

	private final SelectableTableModel.IsSelectedRecord<SearchEngineType> record;
	private final List<SearchEngineType> engines;

	SearchEngineSelection(SelectableTableModel.IsSelectedRecord<SearchEngineType> record, List<SearchEngineType> engines) {
		this.record = record;
		this.engines = engines;
	}

	public boolean isSelected(SearchEngineType type) {
		return engines.contains(type) && record.isSelected(type);
	}
}
