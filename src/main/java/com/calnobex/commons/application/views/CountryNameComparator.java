package com.calnobex.commons.application.views;

import com.calnobex.commons.localization.stringkey.Country;

import java.util.Comparator;

/**
 * Orders country codes by the countries' names.
 */
class CountryNameComparator implements Comparator<String> {

	CountryNameComparator(GoogleCustomSearchEnginePanelView view) {
	}

	public int compare(String first, String second) {
		return Country.getCountry(first).getName().compareTo(Country.getCountry(second).getName());
	}
}
