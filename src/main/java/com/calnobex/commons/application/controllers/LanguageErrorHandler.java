/*
 * Handles a translation failure by falling back to the default localization. It switches the
 * active controller's language to the default, saves that language in the application parameters,
 * and then shows a localized message dialog over the application window. The dialog uses a message
 * key built when the class loads. The exception passed in is not inspected.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.locale.LocalizedOptionPane;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.localization.util.Localizations;
import com.calnobex.commons.localization.util.TranslationErrorHandler;

class LanguageErrorHandler implements TranslationErrorHandler {
	
	final ApplicationControllerImpl applicationController;
	/**
	 * The message key wrapped in a CommonsStringKey for the dialog. It is built by the static
	 * initializer.
	 */
	private static final String errorMessageKey;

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
					switch (pos % 5) {
						case 0:
							key = 29;
							break;
						case 1:
							key = 74;
							break;
						case 2:
							key = 57;
							break;
						case 3:
							key = 117;
							break;
						default:
							key = 67;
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
				errorMessageKey = decoded;
				break;
			}
			state = 0;
		}
	}
	
	LanguageErrorHandler(ApplicationControllerImpl applicationController) {
		this.applicationController = applicationController;
	}

	public void handleTranslationError(Exception e) {
    	// The default language is applied to the live controller first and saved in the parameters
    	// second. The dialog is shown only after both updates.
    	applicationController.setLanguage(applicationController.getActiveController(), Localizations.getDefaultLocalization().getLanguage());
    	applicationController.getParameters().setLanguage(Localizations.getDefaultLocalization().getLanguage());
        // The dialog's parent is whatever getWindowView returns on the application controller.
        LocalizedOptionPane.showMessageDialog(applicationController.getWindowView(), new CommonsStringKey(errorMessageKey));
	}
}
