/*
 * Handles the check button on the cached results panel. It builds import settings for the panel's
 * current project, keyword and search engine, and runs the check wizard dialog for that single
 * pair. It then refreshes the panel from the new results.
 */
package com.calnobex.ranktracker.controllers.cashed;

import static com.calnobex.ranktracker.controllers.cashed.CashedResultsPanelController.*;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.ranktracker.controllers.RTCheckAllProjectsWizardDialogController;
import com.calnobex.ranktracker.data.ImportKeywordsSettings;

import java.awt.event.ActionEvent;
import java.util.Collections;

class CheckButtonListener extends ErrorProofActionListener {

	private final CashedResultsPanelController controller;

	CheckButtonListener(CashedResultsPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		ImportKeywordsSettings settings = new ImportKeywordsSettings();
		settings.setProject(getRankTrackerProject(controller));
		settings.setImportKeywords(Collections.singletonList(getKeyword(controller)));
		settings.setSearchEngines(Collections.singletonList(getSearchEngineType(controller)));
		RTCheckAllProjectsWizardDialogController dialog = controller.createDialog(RTCheckAllProjectsWizardDialogController.class);
		// The dialog gets a one-element array, so only this keyword on this engine is checked.
		dialog.setImportKeywordsSettings(new ImportKeywordsSettings[] {settings});
		dialog.show();
		// The position is cleared and then looked up again from the results the check produced,
		// before the cached page is reloaded to match it.
		setPosition(controller, null);
		setPosition(controller, findPosition(controller));
		reloadCachedPage(controller);
		// The not-found message check comes last, after the position has been recomputed, so it
		// reflects this check's outcome.
		showPositionNotFoundMessage(controller);
	}
}
