/*
 * A static helper that builds the root node of the search engine selection tree.
 */
package com.calnobex.commons.application.modules.io.searchengine.views;

import com.calnobex.commons.application.modules.io.searchengine.views.SelectSearchEnginesTreeTableModel.SEGroups;
import com.calnobex.commons.application.modules.io.searchengine.views.SelectSearchEnginesTreeTableModel.SEngineNode;
import com.calnobex.commons.gui.ctable.SelectableTableModel.IsSelectedRecord;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

import java.util.List;

public final class SelectSearchEnginesTreeTable {

	private SelectSearchEnginesTreeTable() {
	}

	/**
	 * Adds one leaf per engine, in list order, and checks it when the selection reports it as
	 * selected. An empty list gives a root with no children.
	 */
	public static SEGroups initSeGroups(IsSelectedRecord<SearchEngineType> selection, List<SearchEngineType> engines, boolean unused) {
		SEGroups root = new SEGroups();
		for (SearchEngineType engine : engines) {
			root.add(new SEngineNode(engine, selection.isSelected(engine)));
		}
		return root;
	}
}
