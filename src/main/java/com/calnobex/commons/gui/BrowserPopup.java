/*
 * Context menu with three localized items: view source, save as and validate source. They are
 * created and added in field initialization order, so they appear in that order. Getters expose
 * them so callers can attach actions.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.commons.gui.locale.LocalizedPopupMenu;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;

import javax.swing.JMenuItem;

public class BrowserPopup extends LocalizedPopupMenu {

	private final JMenuItem viewSourceMenuItem = add(new LocalizedMenuItem(new CommonsStringKey("View source"), "viewSource"));
	private final JMenuItem saveAsMenuItem = add(new LocalizedMenuItem(new CommonsStringKey("Save as..."), "saveAs"));
	private final JMenuItem validateSource = add(new LocalizedMenuItem(new CommonsStringKey("Validate source"), "validateSource"));

	public JMenuItem getViewSourceMenuItem() {
		return viewSourceMenuItem;
	}

	public JMenuItem getSaveAsMenuItem() {
		return saveAsMenuItem;
	}

	public JMenuItem getValidateSource() {
		return validateSource;
	}
}
