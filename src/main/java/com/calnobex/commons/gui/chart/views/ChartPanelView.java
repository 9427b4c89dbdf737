/*
 * Localized panel whose border layout centre holds the given chart component, because add without
 * a constraint uses the centre.
 */
package com.calnobex.commons.gui.chart.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;

public class ChartPanelView extends LocalizedPanel {

	public ChartPanelView(ChartComponent chartComponent) {
		super(new BorderLayout());
		add(chartComponent);
	}
}
