/*
 * A Swing action that runs the controller's page action. It implements ErrorProofAbstractAction's
 * actionPerformedProofed hook instead of actionPerformed.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofAbstractAction;

import java.awt.event.ActionEvent;

class BrowserPageProofedAction extends ErrorProofAbstractAction {
	
	final BrowserPageController controller;
	
	BrowserPageProofedAction(BrowserPageController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.performPageAction();
	}
}
