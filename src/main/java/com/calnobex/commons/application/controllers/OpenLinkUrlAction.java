/*
 * Opens the link under the popup. The anchor's URL text is parsed into a UnicodeURL and resolved
 * by the page controller, and openLink receives both the resolved and the parsed URL. If parsing
 * throws MalformedURLException, MessageDialogProvider shows an expected-error dialog. That
 * dialog's key set is built from a fixed message key and the URL text that failed.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.views.MessageDialogProvider;
import com.calnobex.commons.gui.BrowserLinkPopup;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.util.UnicodeURL;

import java.awt.event.ActionEvent;
import java.net.MalformedURLException;

class OpenLinkUrlAction extends ErrorProofActionListener {
	
	final BrowserLinkPopup browserLinkPopup;
	final BrowserPageController browserPageController;
	/**
	 * The message key for the malformed-link dialog. It is built once, by the static initializer.
	 */
	private static final String linkErrorMessageKey;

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
					// The key is picked by pos modulo 5, and each character is XORed with it. The
					// outer loop interns the buffer once pos reaches the length.
					switch (pos % 5) {
						case 0:
							key = 35;
							break;
						case 1:
							key = 26;
							break;
						case 2:
							key = 58;
							break;
						case 3:
							key = 38;
							break;
						default:
							key = 13;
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
				linkErrorMessageKey = decoded;
				break;
			}
			state = 0;
		}
	}

	OpenLinkUrlAction(BrowserPageController browserPageController, BrowserLinkPopup browserLinkPopup) {
		this.browserPageController = browserPageController;
		this.browserLinkPopup = browserLinkPopup;
	}

	public void actionPerformedProofed(ActionEvent e) {
		try {
			UnicodeURL url = new UnicodeURL(browserLinkPopup.getAnchor().getUrl());
			// resolveLink gets the parsed URL, and openLink receives its result together with the
			// parsed, unresolved URL.
			browserPageController.openLink(browserPageController.resolveLink(url), url);
		} catch (MalformedURLException e1) {
			// The raw anchor text goes into the key set, because parsing that text is what failed.
			MessageDialogProvider.showHandleExpectedExceptionDialog(browserPageController, new BrowserPageController.BrowserOptionPaneStringKeySet(linkErrorMessageKey, browserLinkPopup.getAnchor().getUrl()), e1);
		}
	}
}
