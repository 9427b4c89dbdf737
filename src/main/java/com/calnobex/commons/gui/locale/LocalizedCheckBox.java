package com.calnobex.commons.gui.locale;

import com.calnobex.commons.localization.stringkey.StringKey;

import javax.swing.JCheckBox;

/**
 * A check box with a localized label.
 */
public class LocalizedCheckBox extends JCheckBox {

	public LocalizedCheckBox(StringKey key, String name) {
		super(key.getString());
		setName(name);
	}
}
