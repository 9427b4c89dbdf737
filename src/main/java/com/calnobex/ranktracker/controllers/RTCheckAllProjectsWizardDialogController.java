/*
 * Wizard dialog for checking all projects: it only configures ChangeKeywordsWizardDialogController
 * with ScanKeywordPositionWizardPanelController and two strings unmasked at class load.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class RTCheckAllProjectsWizardDialogController extends ChangeKeywordsWizardDialogController {

	/**
	 * Index 1 is wrapped as a RankTrackerStringKey and index 0 is passed to the superclass as a
	 * plain string.
	 */
	private static final String[] STRINGS;

	static {
		STRINGS = new String[] { decode(""), decode("") };
	}

	// Strings are stored XOR-masked and unmasked once at class load.
	private static String decode(String encoded) {
		// Each character is XORed with one of five masks chosen by its position modulo 5, and the
		// result is interned.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 50;
					break;
				case 1:
					mask = 6;
					break;
				case 2:
					mask = 79;
					break;
				case 3:
					mask = 44;
					break;
				default:
					mask = 25;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	public RTCheckAllProjectsWizardDialogController() {
		// The two strings go in reverse order: index 1 is the second argument as a string key, and
		// index 0 is the third argument.
		super(ScanKeywordPositionWizardPanelController.class, new RankTrackerStringKey(STRINGS[1]), STRINGS[0]);
	}
}
