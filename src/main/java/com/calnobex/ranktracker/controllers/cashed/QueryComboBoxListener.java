/*
 * Chooser listener for the query combo box; it compares against the controller's current Keyword
 * and stores a picked item cast to Keyword.
 */
package com.calnobex.ranktracker.controllers.cashed;

import com.calnobex.ranktracker.data.Keyword;

class QueryComboBoxListener extends ChooserListener {

	QueryComboBoxListener(CashedResultsPanelController controller) {
		super(controller, CashedResultsPanelController::getKeyword, (shown, query) -> CashedResultsPanelController.setKeyword(shown, (Keyword) query));
	}
}
