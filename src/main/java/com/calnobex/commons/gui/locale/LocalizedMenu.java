/*
 * A menu titled from a string key, with the given component name.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.localization.stringkey.StringKey;

import javax.swing.JMenu;

public class LocalizedMenu extends JMenu {

	public LocalizedMenu(StringKey key, String name) {
		super(key.getString());
		setName(name);
	}
}
