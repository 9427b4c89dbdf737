package com.calnobex.commons.gui;

import com.calnobex.commons.localization.stringkey.Country;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a country code as the country's name; a code of no country as itself.
 */
public class CountryCodeListCellRenderer extends DefaultListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
		String code = value == null ? "" : value.toString();
		return super.getListCellRendererComponent(list, Country.hasCountry(code) ? Country.getCountry(code).getName() : code, index, selected, focused);
	}
}
