/*
 * Supplies the rank tracker's search-engine selection dialog. The constructor hands the shared
 * base dialog the panel controller class to host and a title key that the static block builds
 * once, when the class loads.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.io.searchengine.controllers.UseSearchEnginesDialogController;

public class RankTrackerUseSearchEnginesDialogController extends UseSearchEnginesDialogController {
	
	private static final String dialogTitleKey;
	
	// Decodes the XOR-encoded resource key
	static {
		// Each character is XORed with one of five values chosen by its index modulo 5, so the
		// mask pattern repeats every five characters.
		char[] buf = "".toCharArray();
		for (int start = 0; start < buf.length; start++) {
			int c;
			switch (start % 5) {
			case 0:
				c = 72;
				break;
			case 1:
				c = 64;
				break;
			case 2:
				c = 19;
				break;
			case 3:
				c = 14;
				break;
			default:
				c = 85;
				break;
			}
			buf[start] = (char) (buf[start] ^ c);
		}
		dialogTitleKey = new String(buf).intern();
	}
	
	public RankTrackerUseSearchEnginesDialogController() {
		super(RankTrackerUseSearchEnginesPanelController.class, dialogTitleKey);
	}
}
