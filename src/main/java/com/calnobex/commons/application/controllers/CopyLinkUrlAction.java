/*
 * Copies a link's URL from the link popup. It takes the anchor's URL, removes the first match of a
 * regular expression built when the class loads, and passes the result to StringUtil.toClipboard.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.BrowserLinkPopup;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.util.StringUtil;

import java.awt.event.ActionEvent;

class CopyLinkUrlAction extends ErrorProofActionListener {
	
	final BrowserLinkPopup browserLinkPopup;
	final BrowserPageController browserPageController;
	/**
	 * replaceFirst reads this as a regular expression, not as literal text, so any metacharacters
	 * in it have regex meaning.
	 */
	private static final String strippedUrlPattern;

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
					// This uses the same XOR loop: the key is chosen by pos modulo 5, and the
					// result is interned once pos reaches the length.
					switch (pos % 5) {
						case 0:
							key = 7;
							break;
						case 1:
							key = 23;
							break;
						case 2:
							key = 71;
							break;
						case 3:
							key = 124;
							break;
						default:
							key = 124;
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
				strippedUrlPattern = decoded;
				break;
			}
			state = 0;
		}
	}
	
	CopyLinkUrlAction(BrowserPageController browserPageController, BrowserLinkPopup browserLinkPopup) {
		this.browserPageController = browserPageController;
		this.browserLinkPopup = browserLinkPopup;
	}

	public void actionPerformedProofed(ActionEvent e) {
		// Only the first match is removed; for example, if the pattern occurs twice, the second
		// occurrence stays. If nothing matches, the URL is copied unchanged.
		StringUtil.toClipboard(browserLinkPopup.getAnchor().getUrl().replaceFirst(strippedUrlPattern, ""));
	}
}
