/*
 * Completion page of the keyword position scan as reached from the suggestion flow. It keeps all
 * inherited behaviour and swaps only the header text key. The header key set is passed through the
 * inherited wrapInfoHeaderKeySet, so whatever that wrapper adds still applies on top of this
 * class's own key.
 */
package com.calnobex.ranktracker.controllers.suggest;

import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.controllers.ScanKeywordPositionCompleteWizardPanelController;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class ScanSuggestedKeywordPositionCompleteWizardPanelController extends ScanKeywordPositionCompleteWizardPanelController {
	private static final String HEADER_KEY;

	// Decodes the header string key.
	static {
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		boolean decode = length == 1;
		while (true) {
			if (decode) {
				do {
					int key;
					switch (index % 5) {
						case 0:
							key = 69;
							break;
						case 1:
							key = 67;
							break;
						case 2:
							key = 12;
							break;
						case 3:
							key = 109;
							break;
						default:
							key = 9;
							break;
					}
					chars[index] = (char) (chars[index] ^ key);
					index++;
				} while (length == 0);
				decode = false;
				continue;
			}
			if (length <= index) {
				HEADER_KEY = new String(chars).intern();
				break;
			}
			decode = true;
		}
	}

	/**
	 * Built on each call from HEADER_KEY, which the static initializer sets when the class loads.
	 */
	@Override
	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return wrapInfoHeaderKeySet(new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(HEADER_KEY)));
	}
}
