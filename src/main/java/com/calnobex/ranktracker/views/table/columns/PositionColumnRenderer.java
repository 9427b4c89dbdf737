/*
 * Renders a Position cell as centered text, in one of three forms: empty for null, "> N" when the
 * position counts as not found, and otherwise the position with an optional ".sub" suffix.
 */
package com.calnobex.ranktracker.views.table.columns;

import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.Position;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class PositionColumnRenderer extends DefaultTableCellRenderer {

	public PositionColumnRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The value must be a Position or null, because any other type throws ClassCastException.
		// Turning it into text first lets the default label renderer keep handling selection
		// colors and the focus border.
		return super.getTableCellRendererComponent(table, getText((Position) value), isSelected, hasFocus, row, column);
	}

	private static String getText(Position position) {
		if (position == null) {
			return "";
		}
		// KeywordPosition decides whether the raw number means not found, and the bound shown
		// after ">" comes from getNonTopReportPosition rather than from the raw value.
		if (KeywordPosition.isPositionNotFound(position.getPosition())) {
			return "> " + KeywordPosition.getNonTopReportPosition(position.getPosition());
		}
		// A sub-position of 0 means there is none, so position 5 with sub 0 shows "5" and with sub
		// 2 shows "5.2".
		return position.getSubPosition() == 0 ? String.valueOf(position.getPosition()) : position.getPosition() + "." + position.getSubPosition();
	}
}
