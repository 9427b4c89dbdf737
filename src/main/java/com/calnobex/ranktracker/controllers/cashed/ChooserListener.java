/*
 * Shared combo box handler for the cached results panel. The shown function reads the controller's
 * current value, and the choose function stores a newly picked one. Subclasses differ only in
 * which value these two functions touch.
 */
package com.calnobex.ranktracker.controllers.cashed;

import static com.calnobex.ranktracker.controllers.cashed.CashedResultsPanelController.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.JComboBox;

class ChooserListener implements ActionListener {

	private final CashedResultsPanelController controller;
	private final Function<CashedResultsPanelController, Object> shown;
	private final BiConsumer<CashedResultsPanelController, Object> choose;

	ChooserListener(CashedResultsPanelController controller, Function<CashedResultsPanelController, Object> shown, BiConsumer<CashedResultsPanelController, Object> choose) {
		this.controller = controller;
		this.shown = shown;
		this.choose = choose;
	}

	public void actionPerformed(ActionEvent e) {
		Object choice = ((JComboBox<?>) e.getSource()).getSelectedItem();
		// A null selection or the value already shown is ignored, so a reselection that repeats
		// the current item triggers no lookup or reload.
		if (choice != null && !choice.equals(shown.apply(controller))) {
			choose.accept(controller, choice);
			// After the new choice is stored, the position is recomputed for it and the cached
			// page reloaded, in that order.
			setPosition(controller, findPosition(controller));
			reloadCachedPage(controller);
		}
	}
}
