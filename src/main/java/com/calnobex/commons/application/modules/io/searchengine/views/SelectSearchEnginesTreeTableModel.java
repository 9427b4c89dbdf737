package com.calnobex.commons.application.modules.io.searchengine.views;

import com.calnobex.commons.gui.treetable.SelectableTreeTableModel;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

/**
 * The tree of search engines.
 */
public class SelectSearchEnginesTreeTableModel extends SelectableTreeTableModel {

	/** The boolean is not used. */
	public SelectSearchEnginesTreeTableModel(SEGroups groups, boolean unused) {
		super(groups);
	}

	/**
	 * The root.
	 */
	public static class SEGroups extends CheckNode {

		public SEGroups() {
			super(null, false);
		}
	}

	/**
	 * An engine.
	 */
	public static class SEngineNode extends CheckNode {

		public SEngineNode(SearchEngineType type, boolean selected) {
			super(type, selected);
		}

		public SearchEngineType getUserObject() {
			return (SearchEngineType) super.getUserObject();
		}

		public boolean isLeafNode() {
			return true;
		}
	}
}
