/*
 * Supplier that, on each call, returns the suggestor type controller's panel view as the container
 * for the type cards, deferring the lookup until it is needed.
 */
package com.calnobex.ranktracker.controllers.suggest;

import java.awt.Container;
import java.util.function.Supplier;

class SuggestorTypeCardContainer implements Supplier<Container> {

	private final SelectSuggestorTypePanelController controller;

	SuggestorTypeCardContainer(SelectSuggestorTypePanelController controller) {
		this.controller = controller;
	}

	public Container get() {
		return SelectSuggestorTypePanelController.getPanelView(controller);
	}
}
