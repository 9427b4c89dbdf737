/*
 * A combo box of language codes, drawn by LanguageCodeListCellRenderer, that reports its single
 * selection as a list.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.LanguageCodeListCellRenderer;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

class AnyLanguageComponentComboBox extends JComboBox<String> {

	AnyLanguageComponentComboBox(List<String> languageCodes) {
		super(languageCodes.toArray(new String[0]));
		setRenderer(new LanguageCodeListCellRenderer());
	}

	/**
	 * Returns an empty list when nothing is selected, and otherwise a list of one code.
	 */
	public List<String> getSelectedLanguages() {
		List<String> languages = new ArrayList<String>();
		if (getSelectedItem() != null) {
			languages.add((String) getSelectedItem());
		}
		return languages;
	}
}
