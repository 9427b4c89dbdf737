/*
 * A generic panel that lists a record list's records and edits them with buttons. Add, Edit and
 * Clone open the dialog class given at construction, while Remove, Copy, Paste and the move
 * buttons act directly on the list. After each change, showData reloads the view from recordList,
 * reselects a record and updates which buttons are enabled.
 */
package com.calnobex.commons.application.controllers.list;

import com.calnobex.commons.application.util.datatransfer.CopyPaste;
import com.calnobex.commons.application.views.list.ComponentPanelView;
import com.calnobex.commons.application.views.list.LookupComponent;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.AddEditCloneDialogConroller;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.Component;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

public abstract class TableComponentPanelController<E extends Record, R extends RecordList<?, E>> extends PanelController {

	private final Class<? extends AddEditCloneDialogConroller<E>> dialogClass;
	private ComponentPanelView<E, R> view;
	private LookupComponent<E> lookup;
	/**
	 * Reloaded from getRecordList on every refreshData.
	 */
	protected R recordList;

	protected TableComponentPanelController(Class<? extends AddEditCloneDialogConroller<E>> dialogClass) {
		this.dialogClass = dialogClass;
	}

	protected abstract R getRecordList();

	protected abstract ComponentPanelView<E, R> createListComponentPanelView();

	protected abstract void changeCloneRecord(E record);

	protected abstract CopyPaste<E> getCopyPaste();

	protected abstract E getStartValue();

	protected abstract void initAddModeAddEditDialogConroller(AddEditCloneDialogConroller<E> dialog);

	protected abstract void initEditModeAddEditDialogConroller(AddEditCloneDialogConroller<E> dialog);

	protected LocalizedPanel createView() {
		view = createListComponentPanelView();
		lookup = view.getLookupComponent();
		view.getAddButonComponent().addActionListener(e -> add(null));
		view.getButton("Edit").addActionListener(e -> {
			AddEditCloneDialogConroller<E> dialog = createDialog(dialogClass);
			initEditModeAddEditDialogConroller(dialog);
			// The same selected record is shown again afterwards, whatever the dialog returned.
			dialog.showEdit(lookup.getSelectedValue());
			showData(lookup.getSelectedValue());
		});
		view.getButton("Clone").addActionListener(e -> {
			E clone = getCopyPaste().duplicate(lookup.getSelectedValue());
			// The subclass adjusts the duplicate before it becomes the add dialog's starting
			// record.
			changeCloneRecord(clone);
			add(clone);
		});
		view.getButton("Remove").addActionListener(e -> {
			remove(toArray(getSelected()));
			showData(null);
		});
		view.getButton("Copy").addActionListener(e -> {
			getCopyPaste().copy(getSelected());
			setButtonsEnabled();
		});
		view.getButton("Paste").addActionListener(e -> {
			List<E> pasted = getCopyPaste().paste();
			showData(null);
			// The pasted records are selected once the list has been reloaded.
			lookup.setSelectedValues(toArray(pasted));
		});
		view.getMoveUpButtonComponent().addActionListener(e -> move(-1));
		view.getMoveDownButtonComponent().addActionListener(e -> move(1));
		lookup.addSelectionListener(e -> setButtonsEnabled());
		return view;
	}

	private void add(E clone) {
		AddEditCloneDialogConroller<E> dialog = createDialog(dialogClass);
		initAddModeAddEditDialogConroller(dialog);
		// The no-argument showAdd is used when there is no clone, and only a result of OK selects
		// the new record afterwards.
		int result = clone == null ? dialog.showAdd() : dialog.showAdd(clone);
		showData(result == JOptionPane.OK_OPTION ? dialog.getRecord() : null);
	}

	protected void refreshData() {
		recordList = getRecordList();
		showData(getStartValue());
	}

	@SuppressWarnings("unchecked")
	private List<E> getSelected() {
		List<E> selected = new ArrayList<E>();
		for (Object value : lookup.getSelectedValues()) {
			selected.add((E) value);
		}
		return selected;
	}

	@SuppressWarnings("unchecked")
	private E[] toArray(List<E> records) {
		// E is erased, so the array uses the first record's runtime class, or Record when the list
		// is empty.
		return records.toArray((E[]) Array.newInstance(records.isEmpty() ? Record.class : records.get(0).getClass(), 0));
	}

	private void showData(E selected) {
		view.setData(recordList);
		lookup.setSelectedValue(selected, true);
		setButtonsEnabled();
	}

	protected void remove(E[] records) {
		recordList.removeAll(Arrays.asList(records));
	}

	private void move(int step) {
		E selected = lookup.getSelectedValue();
		// Works on a copy: with records a, b, c, b selected and step -1, b is removed from index 1
		// and inserted at index 0, giving b, a, c.
		List<E> records = new ArrayList<E>(recordList.getList());
		records.add(records.indexOf(selected) + step, records.remove(records.indexOf(selected)));
		// The record list is emptied and refilled so that it ends up in the reordered sequence.
		recordList.removeAll(new ArrayList<E>(records));
		recordList.addAll(records);
		showData(selected);
	}

	protected void setButtonsEnabled() {
		int[] selected = lookup.getSelectedIndices();
		boolean one = selected.length == 1;
		view.getButton("Edit").setEnabled(one);
		view.getButton("Clone").setEnabled(one);
		view.getButton("Remove").setEnabled(selected.length > 0);
		view.getButton("Copy").setEnabled(selected.length > 0);
		view.getButton("Paste").setEnabled(getCopyPaste().canPaste());
		// The move buttons need exactly one selection, with up disabled on the first row and down
		// on the last, which keeps move's insertion index inside the list.
		view.getMoveUpButtonComponent().setEnabled(one && selected[0] > 0);
		view.getMoveDownButtonComponent().setEnabled(one && selected[0] < recordList.size() - 1);
		((Component) lookup).repaint();
	}
}
