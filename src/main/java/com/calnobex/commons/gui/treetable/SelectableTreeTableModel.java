/*
 * Tree model whose nodes carry a selection flag and report a derived selection state through
 * getState.
 */
package com.calnobex.commons.gui.treetable;

import com.calnobex.commons.gui.StateSelectBox;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class SelectableTreeTableModel extends DefaultTreeModel {

	public SelectableTreeTableModel(CheckNode root) {
		super(root);
	}

	public static class CheckNode extends DefaultMutableTreeNode {

		private boolean selected;

		public CheckNode(Object userObject, boolean selected) {
			super(userObject);
			this.selected = selected;
		}

		public int size() {
			return getChildCount();
		}

		public boolean isLeafNode() {
			return false;
		}

		/**
		 * With isLeafNode returning false here, the state comes from the children: PARTLY_SELECTED
		 * as soon as one child reports anything but NOT_SELECTED, otherwise NOT_SELECTED, also for
		 * a node with no children. The node's own flag is read only when a subclass reports itself
		 * as a leaf.
		 */
		public StateSelectBox.State getState() {
			if (isLeafNode()) {
				return selected ? StateSelectBox.State.SELECTED : StateSelectBox.State.NOT_SELECTED;
			}
			for (int i = 0; i < size(); i++) {
				if (((CheckNode) getChildAt(i)).getState() != StateSelectBox.State.NOT_SELECTED) {
					return StateSelectBox.State.PARTLY_SELECTED;
				}
			}
			return StateSelectBox.State.NOT_SELECTED;
		}
	}
}
