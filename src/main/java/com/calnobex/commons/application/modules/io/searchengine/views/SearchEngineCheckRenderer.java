/*
 * Renders every tree cell with one shared, transparent StateSelectBox that shows the node's text
 * and check state.
 */
package com.calnobex.commons.application.modules.io.searchengine.views;

import com.calnobex.commons.gui.StateSelectBox;
import com.calnobex.commons.gui.treetable.SelectableTreeTableModel.CheckNode;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

public class SearchEngineCheckRenderer implements TreeCellRenderer {

	private final StateSelectBox box = new StateSelectBox();

	public SearchEngineCheckRenderer(boolean unused) {
		box.setOpaque(false);
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		box.setText(String.valueOf(value));
		// Each value must be a CheckNode; any other node type throws ClassCastException. The same
		// box is returned for every cell.
		box.setState(((CheckNode) value).getState());
		return box;
	}
}
