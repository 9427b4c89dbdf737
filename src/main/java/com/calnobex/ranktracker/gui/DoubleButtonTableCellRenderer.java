/*
 * Clickable renderer with a second "+" button placed before the arrow button.
 */
package com.calnobex.ranktracker.gui;

import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class DoubleButtonTableCellRenderer extends ClickableTableCellRenderer {

	private final JButton openPositionsButton = new JButton("+");

	public DoubleButtonTableCellRenderer(TableCellRenderer renderer, TableCellEditor editor) {
		super(renderer, editor, true);
		openPositionsButton.setFocusable(false);
		// The zero margin and the arrow button's preferred size make both buttons the same size.
		openPositionsButton.setMargin(new Insets(0, 0, 0, 0));
		openPositionsButton.setPreferredSize(getOpenURLButton().getPreferredSize());
		// Index 0 places it to the left of the arrow in the right-aligned strip.
		buttons.add(openPositionsButton, 0);
	}

	public JButton getOpenPositionsButton() {
		return openPositionsButton;
	}
}
