/*
 * A radio button labelled from a string key, with the given component name.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.localization.stringkey.StringKey;

import javax.swing.JRadioButton;

public class LocalizedRadioButton extends JRadioButton {

	public LocalizedRadioButton(StringKey key, String name) {
		super(key.getString());
		setName(name);
	}
}
