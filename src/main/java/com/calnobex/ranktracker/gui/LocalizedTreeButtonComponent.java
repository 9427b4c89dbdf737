/*
 * A combo-box-style field whose popup holds a tree of search engines in groups, from which the
 * user picks a single engine. setData stores the engine list and builds the tree model, and each
 * showPopup rebuilds the model and expands the groups whose check state is not NOT_SELECTED.
 * Selecting a leaf stores its engine as the current item, shows its text in the field, closes the
 * popup and notifies every registered ActionListener, while selecting a group node does nothing.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.commons.application.modules.io.searchengine.views.SearchEngineCheckRenderer;
import com.calnobex.commons.application.modules.io.searchengine.views.SelectSearchEnginesTreeTable;
import com.calnobex.commons.application.modules.io.searchengine.views.SelectSearchEnginesTreeTableModel;
import com.calnobex.commons.application.modules.io.searchengine.views.SelectSearchEnginesTreeTableModel.SEGroups;
import com.calnobex.commons.application.modules.io.searchengine.views.SelectSearchEnginesTreeTableModel.SEngineNode;
import com.calnobex.commons.gui.ComponentComboBox;
import com.calnobex.commons.gui.StateSelectBox;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.gui.treetable.SelectableTreeTableModel;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class LocalizedTreeButtonComponent extends ComponentComboBox<JTree> implements TreeSelectionListener {


	/**
	 * Engine chosen most recently through a leaf click or setSelectedItem; it stays null until
	 * then.
	 */
	private SearchEngineType selectedEngine;
	
	/**
	 * Last list given to setData; showPopup skips the rebuild while this is null.
	 */
	private List<SearchEngineType> searchEngines;
	
	public LocalizedTreeButtonComponent() {
		super(new JTree(), false);
	}
	
	@Override
	protected void initializeRendererComponent(JTree renderer) {
		// Drops the JTree's default model so nothing is shown before setData supplies a real one.
		renderer.setModel(null);  
		renderer.setCellRenderer(new SearchEngineCheckRenderer(true));
		renderer.setVisibleRowCount(8);
		renderer.setBackground(UIManager.getColor(backgroundColorKey));
		renderer.addTreeSelectionListener(this);
		// With single selection, valueChanged has only one last-selected node to handle.
		renderer.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		renderer.setShowsRootHandles(true);
	}

	@Override
	public void showPopup() {
		if(searchEngines != null){
			rebuildModel(searchEngines);			
		}
		super.showPopup();
	}

	public void setData(List<SearchEngineType> searchEngines){
		this.searchEngines = searchEngines;
		rebuildModel(searchEngines);
	}
	
	private void rebuildModel(List<SearchEngineType> searchEngines) {
		// A fresh selection record wrapping this component is paired with the list to build the
		// groups. The new model then replaces the old one, and the expansion is applied again.
		SEGroups model = SelectSearchEnginesTreeTable.initSeGroups(
				new SearchEngineSelection(createSelectionRecord(), searchEngines),
				searchEngines, true);

		rendererComponent.setModel(new SelectSearchEnginesTreeTableModel(model, true));
		expandSelected();
    }	
	
	public void expandSelected() {
        SelectableTreeTableModel.CheckNode root = (SelectableTreeTableModel.CheckNode) rendererComponent.getModel().getRoot();
        expandNode(rendererComponent, new TreePath(root));
	}	
	
    private SelectableTableModel.IsSelectedRecord<SearchEngineType> createSelectionRecord() {
        return new SelectedEngineRecord(this);
    }     
	
    /**
     * Works depth-first: children are visited before their parent is expanded, and a node is
     * expanded only when its state is not NOT_SELECTED, so unselected branches stay closed. Leaf
     * paths have no children to visit, and expanding them has no effect.
     */
    private static void expandNode(JTree tree, TreePath path) {
        SelectableTreeTableModel.CheckNode root = (SelectableTreeTableModel.CheckNode) path.getLastPathComponent();
        for (int i = 0; i < root.size(); i++) {
            SelectableTreeTableModel.CheckNode node = (SelectableTreeTableModel.CheckNode) root.getChildAt(i);
            TreePath childPath = path.pathByAddingChild(node);
            expandNode(tree, childPath);
        }

        if (root.getState() != StateSelectBox.State.NOT_SELECTED) {
            tree.expandPath(path);
        }
    }	
	
	public void valueChanged(TreeSelectionEvent e) {
		SelectableTreeTableModel.CheckNode selectedNode = 
			(SelectableTreeTableModel.CheckNode)rendererComponent.getLastSelectedPathComponent();
		
		// No node is selected once the selection has been cleared.
		if(selectedNode == null){
			return;
		}
		
		if(selectedNode.isLeafNode()){
			SearchEngineType seEngineType = ((SEngineNode) selectedNode).getUserObject();
			setSelectedItem(seEngineType);
			// The popup is hidden before listeners run, and each listener gets one shared
			// ActionEvent with id 0 and an empty command.
			hidePopup();
			
			ActionListener[] actionListeners = this.listenerList.getListeners(ActionListener.class);
			ActionEvent currentEvent = new ActionEvent(this, 0, "");
			for (ActionListener listener : actionListeners) {
				listener.actionPerformed(currentEvent);
			}
		}
	}
	
	public void setSelectedItem(SearchEngineType selectedEngine) {
		this.selectedEngine = selectedEngine;
		// A null engine fails here on toString, so callers must pass a real engine.
		setValueFieldText(selectedEngine.toString());
	}
	
	public SearchEngineType getSelectedItem() {
		return selectedEngine;
	}
	
	private final static String backgroundColorKey = "";
}
