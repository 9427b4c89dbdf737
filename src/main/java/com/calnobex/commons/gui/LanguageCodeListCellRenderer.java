/*
 * Renders language codes as English language names through Locale.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.localization.stringkey.StringKey;

import java.awt.Component;
import java.util.Locale;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class LanguageCodeListCellRenderer extends DefaultListCellRenderer {

	public static final StringKey ALL_LANGUAGES = new CommonsStringKey("All languages");

	public static String getName(String code) {
		String name = new Locale(code).getDisplayLanguage(Locale.ENGLISH);
		// Returns the code itself whenever Locale gives an empty display name.
		return name.isEmpty() ? code : name;
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
		String name = value == null ? "" : getName(value.toString());
		// A null value yields an empty name, which is then shown as a single space.
		return super.getListCellRendererComponent(list, name.isEmpty() ? " " : name, index, selected, focused);
	}
}
