/*
 * A menu action that asks the application controller to show the language settings each time it
 * fires. It holds both the menu bar controller and the application controller given at
 * construction.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class LanguageSettingsAction extends ErrorProofActionListener {
	
	final ApplicationMenuBarController menuBarController;
	final ApplicationControllerImpl applicationController;
	
	LanguageSettingsAction(ApplicationMenuBarController menuBarController, ApplicationControllerImpl applicationController) {
		this.menuBarController = menuBarController;
		this.applicationController = applicationController;
	}

	public void actionPerformedProofed(ActionEvent e) {
		applicationController.showLanguageSettings();
	}
}
