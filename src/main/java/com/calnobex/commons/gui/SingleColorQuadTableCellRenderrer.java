/*
 * Table cell renderer that draws a filled square before the cell text. The square's side equals
 * the font size, and subclasses pick its colour for each value.
 */
package com.calnobex.commons.gui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.table.DefaultTableCellRenderer;

public abstract class SingleColorQuadTableCellRenderrer extends DefaultTableCellRenderer {

	private final int inset;
	private final int gap;
	private Color quadColor;

	public SingleColorQuadTableCellRenderrer(int inset, int gap) {
		this.inset = inset;
		this.gap = gap;
	}

	protected abstract Color getColor(Object value);

	/**
	 * The left border reserves inset + font size + gap pixels so the text starts after the square;
	 * for example, inset 2, a 12-point font and gap 4 give 18.
	 */
	protected void setValue(Object value) {
		super.setValue(value);
		quadColor = getColor(value);
		int size = getFont().getSize();
		setBorder(javax.swing.BorderFactory.createEmptyBorder(0, inset + size + gap, 0, 0));
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// A null colour from getColor skips the square, but its space stays reserved.
		if (quadColor != null) {
			int size = getFont().getSize();
			g.setColor(quadColor);
			g.fillRect(inset, (getHeight() - size) / 2, size, size);
		}
	}
}
