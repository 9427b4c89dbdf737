/*
 * Select-all listener built with false, so each action deselects every row of the suggest keyword
 * table.
 */
package com.calnobex.ranktracker.controllers.suggest;

class SelectNoneActionListener extends SelectAllActionListener {

	SelectNoneActionListener(SuggestCompleteAbstractPanelController controller) {
		super(controller, false);
	}
}
