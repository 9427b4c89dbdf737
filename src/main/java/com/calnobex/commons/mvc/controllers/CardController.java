/*
 * Panel that shows its children one at a time as cards. Each subcontroller is created the first
 * time its class is requested and is stored under the class name as its card name.
 */
package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.CardLayout;
import java.util.ArrayList;
import java.util.List;

public abstract class CardController extends PanelController {

	private final CardLayout cards = new CardLayout();
	private final List<Class<?>> created = new ArrayList<Class<?>>();

	protected LocalizedPanel createView() {
		return new LocalizedPanel(cards);
	}

	public void showCard(Class<? extends PanelController> type) {
		// Prevents a second instance of the same class; later calls for that class only switch to
		// its card.
		if (!created.contains(type)) {
			created.add(type);
			createSubController(type, type.getName());
		}
		cards.show(getView(), type.getName());
	}
}
