/*
 * Supplies a link's URL, label text and tooltip from two strings that the static initializer
 * builds once, when the class loads. getURL returns entry 0 and getText returns entry 1.
 * getTooltip reuses getText, so the tooltip and the label are always the same text. The
 * constructor only stores the application controller.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.locale.keysets.URLLabelStringKeySet;

import java.util.MissingResourceException;

class ApplicationUrlLabelKeySet implements URLLabelStringKeySet {
	
	final ApplicationControllerImpl applicationController;
	/**
	 * Entry 0 is the URL and entry 1 is the label text. The field is assigned once, at the end of
	 * the initializer, after both entries are built.
	 */
	private static final String[] urlLabelStrings;

	// decodes the stored constants when the class is loaded
	static {
		String[] strings = new String[2];
		char[] chars = "".toCharArray();
		int length = chars.length;
		int pos = 0;
		int limit = length;
		char[] buffer = chars;
		// State 0 transforms the character at pos, and state 1 checks whether pos has reached
		// limit. The outer loop switches between the two until every character of the buffer has
		// been handled.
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
					// The key depends on pos modulo 5, so the five key values repeat every five
					// characters. Each character is XORed with its key in place.
					switch (pos % 5) {
						case 0:
							key = 58;
							break;
						case 1:
							key = 86;
							break;
						case 2:
							key = 69;
							break;
						case 3:
							key = 55;
							break;
						default:
							key = 7;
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
			// When pos reaches limit, the buffer becomes an interned String in slot 0. The same
			// procedure then runs again to build slot 1.
			if ((limit = limit) <= pos) {
				String decoded = new String(buffer).intern();
				int slot = limit;
				strings[0] = decoded;
				char[] chars2 = "".toCharArray();
				int length2 = chars2.length;
				int pos2 = 0;
				int limit2 = length2;
				char[] buffer2 = chars2;
				int state2;
				if (length2 == 1) {
					state2 = 0;
				} else {
					state2 = 1;
				}
				// This second pass has the same structure as the first and fills index 1. Only
				// after it ends is the array stored in the static field.
				while (true) {
					if (state2 == 0) {
						char[] target2 = buffer2;
						int slot2 = pos2;
						while (true) {
							char ch = target2[slot2];
							int key;
							switch (pos2 % 5) {
								case 0:
									key = 58;
									break;
								case 1:
									key = 86;
									break;
								case 2:
									key = 69;
									break;
								case 3:
									key = 55;
									break;
								default:
									key = 7;
									break;
							}
							target2[slot2] = (char) (ch ^ key);
							pos2++;
							if ((limit2 = limit2) != 0) {
								break;
							}
							target2 = buffer2;
							slot2 = limit2;
						}
						state2 = 1;
						continue;
					}
					if ((limit2 = limit2) <= pos2) {
						String decoded2 = new String(buffer2).intern();
						int slot2 = limit2;
						strings[1] = decoded2;
						urlLabelStrings = strings;
						break;
					}
					state2 = 0;
				}
				break;
			}
			state = 0;
		}
	}
	
	ApplicationUrlLabelKeySet(ApplicationControllerImpl applicationController) {
		this.applicationController = applicationController;
	}

	public String getText() throws MissingResourceException {
		return urlLabelStrings[1];
	}

	public String getURL() throws MissingResourceException {
		return urlLabelStrings[0];
	}

	/**
	 * The tooltip is the label text itself.
	 */
	public String getTooltip() throws MissingResourceException {
		return this.getText();
	}
}
