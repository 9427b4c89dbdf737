/*
 * Orders country wrappers by the display name LanguageCodeListCellRenderer gives each code, not by
 * the code itself. The view argument is not kept.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.LanguageCodeListCellRenderer;
import com.calnobex.commons.views.CountryWrapper;

import java.util.Comparator;

class CountryWrapperComparator implements Comparator<CountryWrapper> {

	CountryWrapperComparator(GoogleCustomSearchEnginePanelView view) {
	}

	public int compare(CountryWrapper first, CountryWrapper second) {
		return LanguageCodeListCellRenderer.getName(first.getCode()).compareTo(LanguageCodeListCellRenderer.getName(second.getCode()));
	}
}
