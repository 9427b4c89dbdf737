/*
 * Updates a browser context menu just before it appears. It reads the page controller's current
 * location and disables the view-source, save-as and validate-source items when that location
 * equals one fixed string; otherwise it enables them. Hiding or cancelling the menu does nothing.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.BrowserPopup;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class BrowserPopupMenuListener implements PopupMenuListener {
	
	final BrowserPopup browserPopup;
	final BrowserPageController browserPageController;
	/**
	 * The location at which the three source-related menu items are disabled. It is built once, by
	 * the static initializer below.
	 */
	private static final String disabledLocation;

	// decodes the stored constant when the class is loaded
	static {
		char[] chars = "".toCharArray();
		int length = chars.length;
		int pos = 0;
		int limit = length;
		char[] buffer = chars;
		int state;
		if (length == 1) {
			state = 0;
		} else {
			state = 1;
		}
		while (true) {
			if (state == 0) {
				char[] target = buffer;
				int slot = pos;
				while (true) {
					char ch = target[slot];
					int key;
					// The key is chosen by pos modulo 5, and each character is XORed with it, one
					// per pass. The outer loop interns the result once pos reaches the length.
					switch (pos % 5) {
						case 0:
							key = 8;
							break;
						case 1:
							key = 66;
							break;
						case 2:
							key = 24;
							break;
						case 3:
							key = 110;
							break;
						default:
							key = 55;
							break;
					}
					target[slot] = (char) (ch ^ key);
					pos++;
					if ((limit = limit) != 0) {
						break;
					}
					target = buffer;
					slot = limit;
				}
				state = 1;
				continue;
			}
			if ((limit = limit) <= pos) {
				String decoded = new String(buffer).intern();
				int slot = limit;
				disabledLocation = decoded;
				break;
			}
			state = 0;
		}
	}
	
	BrowserPopupMenuListener(BrowserPageController browserPageController, BrowserPopup browserPopup) {
		this.browserPageController = browserPageController;
		this.browserPopup = browserPopup;
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		// Expects the controller's browser to be set when the menu opens. If browser is null, or
		// its location is null, this throws before any menu item changes.
		String currentLocation = browserPageController.browser.getCurrentLocation();
		
		browserPopup.getViewSourceMenuItem().setEnabled(!currentLocation.equals(disabledLocation));
		browserPopup.getSaveAsMenuItem().setEnabled(!currentLocation.equals(disabledLocation));
		browserPopup.getValidateSource().setEnabled(!currentLocation.equals(disabledLocation));
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
	}
}
