/*
 * Adapts generic copy and paste to competitors. Pasted competitors go into the competitors panel's
 * record list, and each one gets the controller's next keyword color.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.util.datatransfer.CopyPaste;
import com.calnobex.commons.data.Record;
import com.calnobex.ranktracker.data.Competitor;

class CompetitorCopyPaste extends CopyPaste<Competitor> {

	private final ManageCompetitorsPanelController controller;

	CompetitorCopyPaste(ManageCompetitorsPanelController controller) {
		super(Competitor.class);
		this.controller = controller;
	}

	protected Record getParent() {
		return controller.getRecordList();
	}

	protected void addRecord(Competitor competitor) {
		// Once the controller reports its limit, a pasted competitor is dropped instead of added.
		if (!controller.isLimitReached()) {
			controller.getRecordList().add(competitor);
		}
	}

	protected void modification(Competitor competitor) {
		competitor.setKeywordColor(controller.getNextColor());
	}
}
