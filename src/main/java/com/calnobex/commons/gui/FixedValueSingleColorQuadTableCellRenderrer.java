/*
 * Table cell renderer that draws a right-aligned value over a colored rectangle inset from the
 * cell edges. For Double values, getColor maps the value onto a red-yellow-green scale set by
 * three thresholds, then lightens it halfway toward white. When a color applies, the renderer
 * turns opacity off so its own paintComponent fills the background and the rectangle before the
 * text is drawn.
 */
package com.calnobex.commons.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class FixedValueSingleColorQuadTableCellRenderrer extends DefaultTableCellRenderer {

	private static final Color BAD_COLOR = new Color(0xE04040);
	private static final Color NORMAL_COLOR = new Color(0xE8D030);
	private static final Color GOOD_COLOR = new Color(0x40B040);

	private final int horizontalInset;
	private final int verticalInset;
	private final double bad;
	private final double normal;
	private final double good;
	private Color quadColor;

	public FixedValueSingleColorQuadTableCellRenderrer(int horizontalInset, int verticalInset, double bad, double normal, double good) {
		this.horizontalInset = horizontalInset;
		this.verticalInset = verticalInset;
		this.bad = bad;
		this.normal = normal;
		this.good = good;
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	protected String formatValue(Object value) {
		return String.valueOf(value);
	}

	public static Color getColor(Double value, double bad, double normal, double good, boolean light) {
		// Null or below bad gives no color, so the cell paints as plain opaque text.
		if (value == null || value < bad) {
			return null;
		}
		// With bad 0, normal 50 and good 100, a value of 25 blends halfway from red to yellow and
		// 75 halfway from yellow to green. A value of 100 or more is pure green.
		Color color = value >= good ? GOOD_COLOR : value < normal ? blend(BAD_COLOR, NORMAL_COLOR, (value - bad) / (normal - bad))
				: blend(NORMAL_COLOR, GOOD_COLOR, (value - normal) / (good - normal));
		return light ? blend(color, Color.WHITE, 0.5) : color;
	}

	private static Color blend(Color from, Color to, double share) {
		return new Color((int) (from.getRed() + (to.getRed() - from.getRed()) * share), (int) (from.getGreen() + (to.getGreen() - from.getGreen()) * share),
				(int) (from.getBlue() + (to.getBlue() - from.getBlue()) * share));
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, formatValue(value), isSelected, hasFocus, row, column);
		quadColor = value instanceof Double ? getColor((Double) value, bad, normal, good, true) : null;
		// Opaque only when there is no color, letting the superclass fill the background;
		// otherwise paintComponent does that itself.
		setOpaque(quadColor == null);
		return this;
	}

	protected void paintComponent(Graphics g) {
		if (quadColor != null) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(quadColor);
			g.fillRect(horizontalInset, verticalInset, getWidth() - 2 * horizontalInset, getHeight() - 2 * verticalInset);
		}
		super.paintComponent(g);
	}
}
