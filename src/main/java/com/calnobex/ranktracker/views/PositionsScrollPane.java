/*
 * Scroll pane around a PositionsTable, asking for a preferred size of 400 by 120 pixels.
 */
package com.calnobex.ranktracker.views;

import java.awt.Dimension;

import javax.swing.JScrollPane;

public class PositionsScrollPane extends JScrollPane {

	public PositionsScrollPane(PositionsTable table) {
		super(table);
		setPreferredSize(new Dimension(400, 120));
	}
}
