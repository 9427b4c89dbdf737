/*
 * Selection test under which only the engine currently chosen in the given component counts as
 * selected.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

class SelectedEngineRecord implements SelectableTableModel.IsSelectedRecord<SearchEngineType> {

	private final LocalizedTreeButtonComponent component;

	SelectedEngineRecord(LocalizedTreeButtonComponent component) {
		this.component = component;
	}

	public boolean isSelected(SearchEngineType type) {
		// type must not be null; when nothing is chosen, equals returns false.
		return type.equals(component.getSelectedItem());
	}
}
