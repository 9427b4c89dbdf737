/*
 * Chooser listener for the positions combo box; it compares against the controller's current
 * Position and stores a picked item cast to Position.
 */
package com.calnobex.ranktracker.controllers.cashed;

import com.calnobex.ranktracker.data.Position;

class PositionsComboBoxListener extends ChooserListener {

	PositionsComboBoxListener(CashedResultsPanelController controller) {
		super(controller, CashedResultsPanelController::getPosition, (shown, position) -> CashedResultsPanelController.setPosition(shown, (Position) position));
	}
}
