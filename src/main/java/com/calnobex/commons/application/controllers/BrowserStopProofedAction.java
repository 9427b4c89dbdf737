/*
 * A Swing action that calls the page controller's stop when fired. It works through
 * ErrorProofAbstractAction's actionPerformedProofed hook.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofAbstractAction;

import java.awt.event.ActionEvent;

class BrowserStopProofedAction extends ErrorProofAbstractAction {
	
	final BrowserPageController controller;
	
	BrowserStopProofedAction(BrowserPageController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.stop();
	}
}
