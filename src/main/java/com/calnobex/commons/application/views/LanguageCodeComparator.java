/*
 * Orders language codes by plain String order of the codes, so "de" comes before "en".
 */
package com.calnobex.commons.application.views;

import java.util.Comparator;

class LanguageCodeComparator implements Comparator<String> {

	LanguageCodeComparator(BingCustomSearchEnginePanelView view) {
	}

	public int compare(String first, String second) {
		return first.compareTo(second);
	}
}
