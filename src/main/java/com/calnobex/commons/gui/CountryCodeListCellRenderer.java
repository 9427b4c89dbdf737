/*
 * Shows the country name when Country knows the value's code, otherwise the code itself; a null
 * value shows as an empty string.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.localization.stringkey.Country;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class CountryCodeListCellRenderer extends DefaultListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
		String code = value == null ? "" : value.toString();
		return super.getListCellRendererComponent(list, Country.hasCountry(code) ? Country.getCountry(code).getName() : code, index, selected, focused);
	}
}
