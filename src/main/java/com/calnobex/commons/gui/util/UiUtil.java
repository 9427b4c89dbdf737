/*
 * Static Swing helpers: a fixed palette, bold fonts, deferred focus, hex color codes and a few
 * shortcuts.
 */
package com.calnobex.commons.gui.util;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class UiUtil {
	/**
	 * Twelve fixed colors in a set order.
	 */
	public static final Color[] PREDEFINED_COLORS = {
			new Color(0x3366CC), new Color(0xDC3912), new Color(0xFF9900), new Color(0x109618),
			new Color(0x990099), new Color(0x0099C6), new Color(0xDD4477), new Color(0x66AA00),
			new Color(0xB82E2E), new Color(0x316395), new Color(0x994499), new Color(0x22AA99)};

	private UiUtil() {
	}

	public static void setBold(JComponent component) {
		Font font = component.getFont();
		// ORs in BOLD, so an italic font stays italic.
		component.setFont(font.deriveFont(font.getStyle() | Font.BOLD));
	}

	public static void requestFocus(JComponent component) {
		// Deferred with invokeLater so the request runs after the current event has been handled.
		SwingUtilities.invokeLater(component::requestFocusInWindow);
	}

	public static String getHEXColorCode(Color color) {
		// Two lowercase hex digits per channel, alpha dropped: red 51, green 102, blue 204 gives
		// #3366cc.
		return String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
	}

	public static Color getInactiveTextfieldColor() {
		return UIManager.getColor("TextField.inactiveBackground");
	}

	public static void adjustFocus(JTable table) {
		// Asks for focus only when the table does not already have it.
		if (!table.isFocusOwner()) {
			table.requestFocusInWindow();
		}
	}

	public static void addMenuItem(JPopupMenu menu, JMenuItem item) {
		menu.add(item);
	}
}
