/*
 * Shows and saves notes for the records the provider supplies. Reading gathers one note per
 * record, and saving writes the text area's single text into every record.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.NotesPanelController;
import com.calnobex.commons.application.data.providers.RecordInfoProvider;
import com.calnobex.spyglass.data.AnalyzeRecord;

import java.util.ArrayList;
import java.util.List;

public class SpyGlassRecordNotesPanelController extends NotesPanelController {

	@Override
	protected List<String> getNotes() {
		RecordInfoProvider recordInfoProvider = getProvider(RecordInfoProvider.class);
		List<String> notes = new ArrayList<String> ();
		// The provider's list is cast unchecked to analysis records. Notes keep record order, and
		// null notes are added as they are.
		for (AnalyzeRecord record : (List<AnalyzeRecord>) recordInfoProvider.getRecords()) {
			notes.add(record.getNotes());
		} 
		return notes;
	}

	@Override
	protected void initController() throws Exception {
		
	}

	@Override
	protected void collectData() {
		RecordInfoProvider provider = getProvider(RecordInfoProvider.class);
		List<AnalyzeRecord> records = provider.getRecords();
		String text = panelView.getNotesTextArea().getText();
		// Every record gets the same text, so saving several records at once replaces any
		// differing notes they had.
		for (AnalyzeRecord record : records) {
			record.setNotes(text);
		}
	}

}
