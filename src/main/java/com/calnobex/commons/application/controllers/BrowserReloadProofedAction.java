/*
 * A Swing action that calls the page controller's reload when fired. It works through
 * ErrorProofAbstractAction's actionPerformedProofed hook.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofAbstractAction;

import java.awt.event.ActionEvent;

class BrowserReloadProofedAction extends ErrorProofAbstractAction {
	
	final BrowserPageController controller;
	
	BrowserReloadProofedAction(BrowserPageController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.reload();
	}
}
