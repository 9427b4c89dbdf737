package com.calnobex.ranktracker.views.table.columns;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders position changes.
 */
public class DeltaColumnRenderer extends DefaultTableCellRenderer {

	/** "+3" for three places gained, "-2" for two lost, "0". */
	public static String getDeltaStr(int delta) {
		return delta > 0 ? "+" + delta : String.valueOf(delta);
	}
}
