/*
 * Orders strings by the names of the countries that Country.getCountry returns for them, compared
 * with case-sensitive String.compareTo.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.localization.stringkey.Country;

import java.util.Comparator;

public final class CountryNameComparator implements Comparator<String> {

	public int compare(String o1, String o2) {
		return Country.getCountry(o1).getName().compareTo(Country.getCountry(o2).getName());
	}
}
