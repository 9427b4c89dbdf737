/*
 * An action listener that calls the page controller's refresh when fired. It works through
 * ErrorProofActionListener's actionPerformedProofed hook.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class BrowserRefreshProofedAction extends ErrorProofActionListener {
	
	final BrowserPageController controller;
	
	BrowserRefreshProofedAction(BrowserPageController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		controller.refresh();
	}
}
