package com.calnobex.ranktracker.controllers.cashed;

import com.calnobex.ranktracker.data.Keyword;

/**
 * The query chooser of the viewer: the query's latest position on the engine is shown.
 */
class QueryComboBoxListener extends ChooserListener {

	QueryComboBoxListener(CashedResultsPanelController controller) {
		super(controller, CashedResultsPanelController::getKeyword, (shown, query) -> CashedResultsPanelController.setKeyword(shown, (Keyword) query));
	}
}
