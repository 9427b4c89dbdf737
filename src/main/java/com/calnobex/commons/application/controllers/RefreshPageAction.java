/*
 * A plain Swing action that has the page controller reload its location.
 */
package com.calnobex.commons.application.controllers;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

class RefreshPageAction extends AbstractAction {
	
	final BrowserPageController controller;
	
	RefreshPageAction(BrowserPageController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new Runnable() {
			
			public void run() {
				// This runs inside the queued task, so the loading state is read when the task
				// runs. A null browser counts as not loading.
				boolean loading = controller.browser != null && controller.browser.isLoading();
				controller.reloadLocation(null, loading);
			}
		});
	}
}
