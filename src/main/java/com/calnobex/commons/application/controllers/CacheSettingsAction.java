/*
 * Opens the cache settings dialog. Each time the action fires, the menu bar controller creates a
 * CacheSettingsDialogController and show is called on it.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.modules.io.cache.controllers.CacheSettingsDialogController;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class CacheSettingsAction extends ErrorProofActionListener {
	
	final ApplicationMenuBarController menuBarController;
	
	CacheSettingsAction(ApplicationMenuBarController menuBarController) {
		this.menuBarController = menuBarController;
	}

	public void actionPerformedProofed(ActionEvent e) {
		menuBarController.createDialog(CacheSettingsDialogController.class).show();
	}
}
