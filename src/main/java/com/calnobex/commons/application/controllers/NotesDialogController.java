/*
 * An OK/Cancel dialog titled with the localized key "Notes" that keeps its own copy of the records
 * it was shown for.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.data.providers.RecordInfoProvider;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkCancelDialogController;

import java.util.ArrayList;
import java.util.List;

public abstract class NotesDialogController<T> extends OkCancelDialogController implements RecordInfoProvider {

	private final List<T> records = new ArrayList<T>();

	protected NotesDialogController() {
		super(new CommonsStringKey("Notes"), "notesDialog");
	}

	/**
	 * Clears the old contents first, so records from an earlier showing never linger, and copies
	 * the caller's list instead of keeping it.
	 */
	public int show(List<T> records) {
		this.records.clear();
		this.records.addAll(records);
		return show();
	}

	public List<T> getRecords() {
		return records;
	}
}
