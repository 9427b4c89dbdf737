package com.calnobex.commons.application.views;

import java.util.List;

/**
 * Chooses a language among language codes, and is greyed with its form.
 */
class AllLanguageComponentComboBox extends AnyLanguageComponentComboBox {

	AllLanguageComponentComboBox(List<String> languageCodes) {
		super(languageCodes);
	}

	public void setReallyEnable(boolean enabled) {
		setEnabled(enabled);
	}
}
