package com.calnobex.ranktracker.controllers.cashed;

import com.calnobex.ranktracker.data.Position;

/**
 * The position chooser of the viewer, where several positions of a check are kept.
 */
class PositionsComboBoxListener extends ChooserListener {

	PositionsComboBoxListener(CashedResultsPanelController controller) {
		super(controller, CashedResultsPanelController::getPosition, (shown, position) -> CashedResultsPanelController.setPosition(shown, (Position) position));
	}
}
