/*
 * A language combo box whose setReallyEnable just enables or disables it.
 */
package com.calnobex.commons.application.views;

import java.util.List;

class AllLanguageComponentComboBox extends AnyLanguageComponentComboBox {

	AllLanguageComponentComboBox(List<String> languageCodes) {
		super(languageCodes);
	}

	public void setReallyEnable(boolean enabled) {
		setEnabled(enabled);
	}
}
