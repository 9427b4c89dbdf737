/*
 * A selectable tree-table model over a root group of checkable search engine leaf nodes.
 */
package com.calnobex.commons.application.modules.io.searchengine.views;

import com.calnobex.commons.gui.treetable.SelectableTreeTableModel;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

public class SelectSearchEnginesTreeTableModel extends SelectableTreeTableModel {

	public SelectSearchEnginesTreeTableModel(SEGroups groups, boolean unused) {
		super(groups);
	}

	/**
	 * The root node has no user object and starts unchecked.
	 */
	public static class SEGroups extends CheckNode {

		public SEGroups() {
			super(null, false);
		}
	}

	public static class SEngineNode extends CheckNode {

		public SEngineNode(SearchEngineType type, boolean selected) {
			super(type, selected);
		}

		/**
		 * The cast holds because the constructor accepts only a SearchEngineType.
		 */
		public SearchEngineType getUserObject() {
			return (SearchEngineType) super.getUserObject();
		}

		public boolean isLeafNode() {
			return true;
		}
	}
}
