package com.calnobex.commons.gui.util;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Swing helpers: bold text, focus, colours, menu items.
 */
public class UiUtil {
	/** Distinct colours offered for projects and competitors. */
	public static final Color[] PREDEFINED_COLORS = {
			new Color(0x3366CC), new Color(0xDC3912), new Color(0xFF9900), new Color(0x109618),
			new Color(0x990099), new Color(0x0099C6), new Color(0xDD4477), new Color(0x66AA00),
			new Color(0xB82E2E), new Color(0x316395), new Color(0x994499), new Color(0x22AA99)};

	private UiUtil() {
	}

	public static void setBold(JComponent component) {
		Font font = component.getFont();
		component.setFont(font.deriveFont(font.getStyle() | Font.BOLD));
	}

	/** Gives the component the focus once the pending events are handled (it may not be shown yet). */
	public static void requestFocus(JComponent component) {
		SwingUtilities.invokeLater(component::requestFocusInWindow);
	}

	/** "#rrggbb". */
	public static String getHEXColorCode(Color color) {
		return String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
	}

	/** The background of a disabled text field in the current look and feel. */
	public static Color getInactiveTextfieldColor() {
		return UIManager.getColor("TextField.inactiveBackground");
	}

	/** Keeps the keyboard focus on the table when one of its cells starts editing. */
	public static void adjustFocus(JTable table) {
		if (!table.isFocusOwner()) {
			table.requestFocusInWindow();
		}
	}

	public static void addMenuItem(JPopupMenu menu, JMenuItem item) {
		menu.add(item);
	}
}
