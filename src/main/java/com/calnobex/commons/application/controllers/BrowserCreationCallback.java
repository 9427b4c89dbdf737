/*
 * Receives the result of creating a browser for a BrowserPageController. On success, the new
 * browser goes to initializeBrowser. On failure, a task is queued on the Swing event thread that
 * clears the controller's browser field and puts a failure placeholder in its container.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.browser.FailLoadingBrowserComponent;

import javax.swing.SwingUtilities;

import jxbrowser.impl.JxBrowser;
import jxbrowser.impl.JxBrowserCreationCallback;

class BrowserCreationCallback implements JxBrowserCreationCallback {

	final BrowserPageController controller;

	BrowserCreationCallback(BrowserPageController controller) {
		this.controller = controller;
	}

	public void browserCreated(JxBrowser browser) {
		controller.initializeBrowser(browser);
	}

	public void browserCreationFailed(Throwable throwable) {
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				controller.browser = null;
				controller.browserContainer.addBrowserComponent(new FailLoadingBrowserComponent());
			}
		});
	}
}
