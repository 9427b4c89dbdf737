/*
 * Action listener whose constructor keeps nothing and whose handler has an empty body, so a click
 * changes no state.
 */
package com.calnobex.ranktracker.controllers.cashed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComplainButtonListener implements ActionListener {

	ComplainButtonListener(CashedResultsPanelController controller) {
	}

	public void actionPerformed(ActionEvent e) {
	}
}
