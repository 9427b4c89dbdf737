package com.calnobex.ranktracker.controllers.suggest;

import java.awt.Container;
import java.util.function.Supplier;

/**
 * The place of the suggestion source's settings on the source page.
 */
class SuggestorTypeCardContainer implements Supplier<Container> {

	private final SelectSuggestorTypePanelController controller;

	SuggestorTypeCardContainer(SelectSuggestorTypePanelController controller) {
		this.controller = controller;
	}

	public Container get() {
		return SelectSuggestorTypePanelController.getPanelView(controller);
	}
}
