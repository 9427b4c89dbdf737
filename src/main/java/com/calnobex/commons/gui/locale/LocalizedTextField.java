/*
 * An empty text field with the given component name, whose string key becomes its tooltip unless
 * it resolves to empty text.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.localization.stringkey.StringKey;

import javax.swing.JTextField;

public class LocalizedTextField extends JTextField {

	public LocalizedTextField(StringKey key, String name) {
		setName(name);
		setToolTipText(key.getString().isEmpty() ? null : key.getString());
	}
}
