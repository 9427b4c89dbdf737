/*
 * Chooser listener for the search engine combo box; it compares against the controller's current
 * engine type and stores a picked item cast to SearchEngineType.
 */
package com.calnobex.ranktracker.controllers.cashed;

import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

class SearchEngineComboBoxListener extends ChooserListener {

	SearchEngineComboBoxListener(CashedResultsPanelController controller) {
		super(controller, CashedResultsPanelController::getSearchEngineType, (shown, engine) -> CashedResultsPanelController.setSearchEngineType(shown, (SearchEngineType) engine));
	}
}
