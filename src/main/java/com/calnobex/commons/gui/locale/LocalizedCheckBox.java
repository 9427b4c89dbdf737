/*
 * A check box labelled from a string key resolved once at construction, with the given component
 * name.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.localization.stringkey.StringKey;

import javax.swing.JCheckBox;

public class LocalizedCheckBox extends JCheckBox {

	public LocalizedCheckBox(StringKey key, String name) {
		super(key.getString());
		setName(name);
	}
}
