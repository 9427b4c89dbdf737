package com.calnobex.commons.gui.locale;

import com.calnobex.commons.localization.stringkey.StringKey;

import javax.swing.JMenuItem;

/**
 * A menu item with a localized label, named and commanded by its action command.
 */
public class LocalizedMenuItem extends JMenuItem {

	public LocalizedMenuItem(StringKey key, String actionCommand) {
		super(key.getString());
		setName(actionCommand);
		setActionCommand(actionCommand);
	}
}
