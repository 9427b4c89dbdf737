package com.calnobex.commons.gui.locale;

import javax.swing.JPopupMenu;

/**
 * A popup menu of localized items.
 */
public class LocalizedPopupMenu extends JPopupMenu {
}
