/*
 * A base controller for a panel that lists records by name beside a column of action buttons.
 * Subclasses supply the records, a name for each record, add and edit steps, and an optional
 * copy-paste helper; initController turns these into buttons. Each button runs its job on the
 * selected record, then refreshData rebuilds the names from the records and restores a selection.
 * List rows correspond one-to-one with record positions, which is how getSelected finds its
 * record. Settings are saved when the panel is released.
 */
package com.calnobex.commons.application.modules.report.controllers;

import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.application.util.datatransfer.CopyPaste;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public abstract class NamedRecordsPanelController<T extends RecordBean> extends PanelController {

	/**
	 * A button action that receives the selected record, or null when nothing is selected, and may
	 * throw.
	 */
	protected interface Job<T> {
		void run(T selected) throws Exception;
	}

	private final DefaultListModel<String> names = new DefaultListModel<String>();
	private final JList<String> list = new JList<String>(names);
	private final LocalizedPanel buttons = new LocalizedPanel(new GridLayout(0, 1, 4, 4));
	private final String listName;

	protected NamedRecordsPanelController(String listName) {
		this.listName = listName;
	}

	protected abstract RecordList<?, T> getRecords();

	protected abstract String getName(T record);

	protected abstract void add() throws Exception;

	protected abstract boolean edit(T record) throws Exception;

	protected abstract CopyPaste<T> getCopyPaste();

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout(8, 8));
		panel.setBorder(LocalizedForm.EMPTY_BORDER);
		list.setName(listName);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setVisibleRowCount(12);
		panel.add(new JScrollPane(list), BorderLayout.CENTER);
		panel.add(buttons, BorderLayout.EAST);
		return panel;
	}

	protected void initController() throws Exception {
		// Add and Paste run without a selection, while Edit, Remove and Copy need one.
		addButton("Add...", "add", false, selected -> add());
		addButton("Edit...", "edit", true, this::edit);
		addButton("Remove", "remove", true, selected -> getRecords().remove(selected));
		final CopyPaste<T> copyPaste = getCopyPaste();
		// The Copy and Paste buttons appear only when the subclass returns a helper.
		if (copyPaste != null) {
			addButton("Copy", "copy", true, selected -> copyPaste.copy(Collections.singletonList(selected)));
			addButton("Paste", "paste", false, selected -> copyPaste.paste());
		}
	}

	protected void addButton(String text, String name, final boolean onSelected, final Job<T> job) {
		JButton button = new LocalizedButton(new CommonsStringKey(text), name);
		button.addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) throws Exception {
				// A job that needs a selection is skipped when there is none. After any job that
				// runs, the list is rebuilt.
				if (getSelected() != null || !onSelected) {
					job.run(getSelected());
					refreshData();
				}
			}
		});
		buttons.add(button);
	}

	public T getSelected() {
		int index = list.getSelectedIndex();
		// Relies on the name list matching the order of getRecords, which refreshData maintains.
		return index < 0 ? null : getRecords().get(index);
	}

	protected void refreshData() throws Exception {
		int count = names.size();
		int selected = list.getSelectedIndex();
		names.clear();
		for (T record : getRecords()) {
			names.addElement(getName(record));
		}
		// Example: with 3 names and row 1 selected, an add gives 4 names and selects row 3, the
		// new last row. A removal gives 2 names and keeps row 1. Removing the only record gives
		// min(0, -1), which is -1 and clears the selection.
		list.setSelectedIndex(names.size() > count ? names.size() - 1 : Math.min(selected, names.size() - 1));
	}

	protected void release() {
		super.release();
		((ReportApplicationControllerImpl<?>) getApplicationController()).saveSettings();
	}

	public static void checkName(JTextField field, String oldName, boolean exists) throws LocalizedValidationException {
		String name = field.getText().trim();
		// A name is rejected if it is blank, or if it differs from oldName while exists is true.
		// Because && binds tighter than ||, keeping the old name passes even when exists is true.
		if (name.isEmpty() || !name.equals(oldName) && exists) {
			throw new LocalizedValidationException(new CommonsStringKey("Give it a name no other one has."), field);
		}
	}
}
