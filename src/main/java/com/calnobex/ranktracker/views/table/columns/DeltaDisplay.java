/*
 * Immutable holder for how a delta cell is shown: its text, an icon for the unselected state, an
 * icon for the selected state and an enabled flag. The three values are read through static
 * accessors that take the instance, while same-package code reads enabled directly.
 */
package com.calnobex.ranktracker.views.table.columns;

import javax.swing.ImageIcon;

class DeltaDisplay {

	private final String text;
	private final ImageIcon icon;
	private final ImageIcon selectedIcon;
	final boolean enabled;

	DeltaDisplay(String text, ImageIcon icon, ImageIcon selectedIcon, boolean enabled) {
		this.text = text;
		this.icon = icon;
		this.selectedIcon = selectedIcon;
		this.enabled = enabled;
	}

	static String getText(DeltaDisplay display) {
		return display.text;
	}

	static ImageIcon getSelectedIcon(DeltaDisplay display) {
		return display.selectedIcon;
	}

	static ImageIcon getUnselectedIcon(DeltaDisplay display) {
		return display.icon;
	}
}
