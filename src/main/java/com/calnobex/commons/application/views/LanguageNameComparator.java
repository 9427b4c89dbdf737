/*
 * Orders language codes by the display names LanguageCodeListCellRenderer gives them, so lists
 * read alphabetically by name rather than by code.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.LanguageCodeListCellRenderer;

import java.util.Comparator;

class LanguageNameComparator implements Comparator<String> {

	LanguageNameComparator(GoogleCustomSearchEnginePanelView view) {
	}

	public int compare(String first, String second) {
		return LanguageCodeListCellRenderer.getName(first).compareTo(LanguageCodeListCellRenderer.getName(second));
	}
}
