/*
 * A popup menu with no behaviour beyond the Swing class.
 */
package com.calnobex.commons.gui.locale;

import javax.swing.JPopupMenu;

public class LocalizedPopupMenu extends JPopupMenu {
}
