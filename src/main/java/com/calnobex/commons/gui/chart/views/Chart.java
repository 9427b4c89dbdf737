/*
 * Paints a time-series line chart onto a Swing component: a centred title, horizontal value grid
 * lines, three date labels, one line per series with dot markers and an optional translucent fill,
 * and an optional legend row. setChartData supplies the series, and setRange sets the visible time
 * window and the top value; each call repaints. The x and y helpers read the shared from, to and
 * max fields, so nothing is plotted until setRange gives a window in which to is greater than
 * from.
 */
package com.calnobex.commons.gui.chart.views;

import com.calnobex.commons.gui.chart.data.ChartData;
import com.calnobex.commons.gui.chart.data.SeriesDataset;
import com.calnobex.commons.localization.stringkey.StringKey;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

import javax.swing.JComponent;

public class Chart extends JComponent {

	/**
	 * Margins in pixels around the plot rectangle, at left, top and right.
	 */
	private static final int LEFT = 50;
	private static final int TOP = 30;
	private static final int RIGHT = 20;
	private final StringKey title;
	private final boolean legend;
	private final boolean area;
	private ChartData<?> data;
	private long from;
	private long to;
	/**
	 * Starts at 1 and keeps that value until setRange replaces it.
	 */
	private double max = 1;

	public Chart(StringKey title, boolean legend, boolean area) {
		this.title = title;
		this.legend = legend;
		this.area = area;
		setPreferredSize(new Dimension(480, 300));
	}

	public void setChartData(ChartData<?> data) {
		this.data = data;
		repaint();
	}

	public void setRange(long from, long to, double max) {
		this.from = from;
		this.to = to;
		this.max = max;
		repaint();
	}

	protected void paintComponent(Graphics graphics) {
		// Draws on a copy, so the rendering hint and colour changes stay out of the caller's
		// graphics.
		Graphics2D g = (Graphics2D) graphics.create();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());
		FontMetrics metrics = g.getFontMetrics();
		g.setColor(Color.BLACK);
		g.drawString(title.getString(), (getWidth() - metrics.stringWidth(title.getString())) / 2, metrics.getAscent() + 6);
		// Room is left below the plot for two text rows, plus one more when the legend is on; for
		// example, height 300 with 15-pixel rows and a legend gives a bottom of 255.
		int bottom = getHeight() - 2 * metrics.getHeight() - (legend ? metrics.getHeight() : 0);
		int right = getWidth() - RIGHT;
		// Stops after the title when there is no data, the window is empty or reversed (x divides
		// by to - from), or the plot would have no height or width.
		if (data == null || to <= from || bottom <= TOP || right <= LEFT) {
			return;
		}
		// In less-is-better mode the value axis starts at 1; otherwise it starts at 0.
		double min = data.isLessIsBetter() ? 1 : 0;
		// Between one and four grid intervals: max 100 and min 0 give 4, max 2.5 gives 2, and max
		// equal to min gives 1.
		int steps = (int) Math.max(1, Math.min(4, max - min));
		for (int i = 0; i <= steps; i++) {
			double value = min + (max - min) * i / steps;
			int y = y(value, min, bottom);
			g.setColor(Color.LIGHT_GRAY);
			g.drawLine(LEFT, y, right, y);
			g.setColor(Color.DARK_GRAY);
			// Labels are rounded to whole numbers, and the baseline sits half an ascent below the
			// line so the text is centred on it.
			g.drawString(String.valueOf(Math.round(value)), 4, y + metrics.getAscent() / 2);
		}
		DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
		// Dates at the start, middle and end of the window. Shifting left by width * i / 2
		// left-aligns the first label, centres the middle one and right-aligns the last.
		for (int i = 0; i <= 2; i++) {
			String date = format.format(new Date(from + (to - from) / 2 * i));
			g.drawString(date, x(from + (to - from) / 2 * i, right) - metrics.stringWidth(date) * i / 2, bottom + metrics.getHeight());
		}
		// Each legend entry is an 8-pixel swatch with the name 12 pixels after its start, and the
		// next entry begins 24 pixels past the name's width.
		int legendX = LEFT;
		for (SeriesDataset<?> series : data.getSeries()) {
			// Series without a colour are drawn in blue.
			g.setColor(series.getColor() == null ? Color.BLUE : series.getColor());
			if (legend && series.getName() != null) {
				g.fillRect(legendX, getHeight() - metrics.getHeight(), 8, 8);
				g.drawString(series.getName(), legendX + 12, getHeight() - metrics.getHeight() + 8);
				legendX += metrics.stringWidth(series.getName()) + 24;
			}
			// Clipped to the plot rectangle and then shifted back, so points use component
			// coordinates while anything outside the window or above max is cut off.
			Graphics2D plot = (Graphics2D) g.create(LEFT, TOP, right - LEFT + 1, bottom - TOP + 1);
			plot.translate(-LEFT, -TOP);
			Polygon line = new Polygon();
			// Points come in date order from the TreeMap; each value must be a Number, or the cast
			// throws.
			for (Map.Entry<Date, ?> entry : series.entrySet()) {
				line.addPoint(x(entry.getKey().getTime(), right), y(((Number) entry.getValue()).doubleValue(), min, bottom));
				// Dot 6 pixels wide, centred on the point just added.
				plot.fillOval(line.xpoints[line.npoints - 1] - 3, line.ypoints[line.npoints - 1] - 3, 6, 6);
			}
			plot.drawPolyline(line.xpoints, line.ypoints, line.npoints);
			// The outline is already drawn. Adding points straight down from the last and first
			// points closes the shape along the bottom edge, and it is filled at 30% opacity.
			if (area && line.npoints > 0) {
				line.addPoint(line.xpoints[line.npoints - 1], bottom);
				line.addPoint(line.xpoints[0], bottom);
				plot.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
				plot.fillPolygon(line);
			}
			plot.dispose();
		}
		g.setColor(Color.GRAY);
		// The frame is drawn after the series so it stays on top of fills.
		g.drawRect(LEFT, TOP, right - LEFT, bottom - TOP);
		g.dispose();
	}

	/**
	 * Maps the from..to window linearly onto LEFT..right in long arithmetic; for example, from 0,
	 * to 1000, right 450 and time 500 give 50 + 500 * 400 / 1000 = 250.
	 */
	private int x(long time, int right) {
		return LEFT + (int) ((time - from) * (right - LEFT) / (to - from));
	}

	/**
	 * share is how far the value lies from min to max, and 0 when that span is empty. The normal
	 * axis puts min at the bottom; less-is-better puts min at the top. For example, min 0, max 4,
	 * value 1, TOP 30 and bottom 230 give share 0.25 and y 180.
	 */
	private int y(double value, double min, int bottom) {
		double share = max <= min ? 0 : (value - min) / (max - min);
		return data.isLessIsBetter() ? TOP + (int) (share * (bottom - TOP)) : bottom - (int) (share * (bottom - TOP));
	}
}
