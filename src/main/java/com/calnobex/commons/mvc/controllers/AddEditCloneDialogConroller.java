/*
 * OK/Cancel dialog that edits one record in either add mode or edit mode. Add mode takes a fresh
 * record from createRecord or a copy supplied by the caller. The mode chooses the dialog title and
 * decides whether the record is handed to addRecord on OK.
 */
package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.mvc.views.DialogView;

import java.awt.Window;

public abstract class AddEditCloneDialogConroller<T> extends OkCancelDialogController {

	private final StringKey editTitle;
	private T record;
	private boolean adding;

	protected AddEditCloneDialogConroller(StringKey addTitle, StringKey editTitle, String dialogName, boolean unused) {
		super(addTitle, dialogName);
		this.editTitle = editTitle;
	}

	protected abstract T createRecord();

	protected abstract void addRecord(T record);

	public T getRecord() {
		return record;
	}

	public int showAdd() {
		return showAdd(createRecord());
	}

	public int showAdd(T clone) {
		// The record and the mode must be set before show, because createView and collectData read
		// them.
		record = clone;
		adding = true;
		return show();
	}

	public int showEdit(T record) {
		this.record = record;
		adding = false;
		return show();
	}

	/**
	 * Runs whenever a new view is built. close discards the view, so each show picks the title for
	 * its own mode; title is the add title given to the constructor.
	 */
	protected DialogView createView(Window owner, StringKey title) {
		return createDefaultView(owner, adding ? title : editTitle, getDialogName());
	}

	protected void collectData() {
		// Runs after every subcontroller has collected its data (see collectAll), so the record
		// passed to addRecord is already filled.
		if (adding) {
			addRecord(record);
		}
	}
}
