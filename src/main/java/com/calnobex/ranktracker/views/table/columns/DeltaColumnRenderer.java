/*
 * Formats a change value with a leading plus sign only when it is positive, so 3 becomes "+3"
 * while 0 and -2 stay "0" and "-2".
 */
package com.calnobex.ranktracker.views.table.columns;

import javax.swing.table.DefaultTableCellRenderer;

public class DeltaColumnRenderer extends DefaultTableCellRenderer {

	public static String getDeltaStr(int delta) {
		return delta > 0 ? "+" + delta : String.valueOf(delta);
	}
}
