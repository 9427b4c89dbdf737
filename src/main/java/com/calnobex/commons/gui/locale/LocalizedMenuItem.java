/*
 * A menu item labelled from a string key, using one string as both component name and action
 * command.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.localization.stringkey.StringKey;

import javax.swing.JMenuItem;

public class LocalizedMenuItem extends JMenuItem {

	public LocalizedMenuItem(StringKey key, String actionCommand) {
		super(key.getString());
		setName(actionCommand);
		setActionCommand(actionCommand);
	}
}
