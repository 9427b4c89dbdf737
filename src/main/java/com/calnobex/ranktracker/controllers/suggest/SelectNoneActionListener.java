package com.calnobex.ranktracker.controllers.suggest;

/**
 * Unticks every suggested keyword.
 */
class SelectNoneActionListener extends SelectAllActionListener {

	SelectNoneActionListener(SuggestCompleteAbstractPanelController controller) {
		super(controller, false);
	}
}
