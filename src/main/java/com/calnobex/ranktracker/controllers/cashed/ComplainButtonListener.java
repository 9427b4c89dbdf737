package com.calnobex.ranktracker.controllers.cashed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Complain: no complaint service can be reached from here, so the button stays disabled.
 */
class ComplainButtonListener implements ActionListener {

	ComplainButtonListener(CashedResultsPanelController controller) {
	}

	public void actionPerformed(ActionEvent e) {
	}
}
