/*
 * A notes dialog for analysis records, whose content is the record notes panel set in
 * initController.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.NotesDialogController;
import com.calnobex.spyglass.data.AnalyzeRecord;

public class SpyGlassRecordNotesDialogController extends NotesDialogController<AnalyzeRecord> {
	
	@Override
	protected void initController() throws Exception {
		setContentPane(SpyGlassRecordNotesPanelController.class);
	}

}
