/*
 * Table tab of the tags dialog, listing each tag with its record count. Its Edit and Remove
 * buttons pass the selected tags to the parent ManageTagsDialogController, which getDialog casts
 * the parent to.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

class ManageTagsTablePanelController extends PanelController {

	/**
	 * Cells are read-only, and the column headers are localised once, when the controller is
	 * created.
	 */
	private final DefaultTableModel model = new DefaultTableModel(new Object[] {new CommonsStringKey("Tag").getString(), new CommonsStringKey("Records").getString()}, 0) {
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	private final JTable table = new JTable(model);

	protected LocalizedPanel createView() {
		LocalizedPanel view = new LocalizedPanel(new BorderLayout());
		table.setName("tagTable");
		view.add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel buttons = new JPanel();
		JButton edit = new LocalizedButton(new CommonsStringKey("Edit"), "editTableTag");
		edit.addActionListener(new ManageTagsTableEditAction(this));
		buttons.add(edit);
		JButton remove = new LocalizedButton(new CommonsStringKey("Remove"), "removeTableTag");
		remove.addActionListener(new RemoveTagTableAction(this));
		buttons.add(remove);
		view.add(buttons, BorderLayout.SOUTH);
		return view;
	}

	private ManageTagsDialogController getDialog() {
		return (ManageTagsDialogController) getParent();
	}

	protected void refreshData() {
		// Clearing the rows first makes each refresh a full rebuild rather than an append.
		model.setRowCount(0);
		for (Map.Entry<String, Integer> tag : getDialog().getTagUsage().entrySet()) {
			model.addRow(new Object[] {tag.getKey(), tag.getValue()});
		}
	}

	/**
	 * With no selection, getSelectedRow returns -1 and nothing happens. Rows are read from the
	 * model by view index, so this requires the table to stay unsorted and unfiltered.
	 */
	void editSelectedTag() {
		if (table.getSelectedRow() >= 0) {
			getDialog().editTag((String) model.getValueAt(table.getSelectedRow(), 0));
		}
	}

	/**
	 * Collects the tag of every selected row. With no selection an empty list is passed, which
	 * only refreshes the tabs.
	 */
	void removeTag() {
		List<String> tags = new ArrayList<String>();
		for (int row : table.getSelectedRows()) {
			tags.add((String) model.getValueAt(row, 0));
		}
		getDialog().removeTags(tags);
	}
}
