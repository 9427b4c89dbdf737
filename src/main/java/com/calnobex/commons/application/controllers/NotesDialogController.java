package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.data.providers.RecordInfoProvider;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkCancelDialogController;

import java.util.ArrayList;
import java.util.List;

/**
 * The notes of some records: its page shows them, and OK gives each record the text.
 *
 * @param <T> record type
 */
public abstract class NotesDialogController<T> extends OkCancelDialogController implements RecordInfoProvider {

	private final List<T> records = new ArrayList<T>();

	protected NotesDialogController() {
		super(new CommonsStringKey("Notes"), "notesDialog");
	}

	/** Shows the notes of these records; returns when the dialog is closed. */
	public int show(List<T> records) {
		this.records.clear();
		this.records.addAll(records);
		return show();
	}

	public List<T> getRecords() {
		return records;
	}
}
