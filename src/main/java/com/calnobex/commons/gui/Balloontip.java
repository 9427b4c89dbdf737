/*
 * Shows the content in a new popup menu each call, placed just below the anchor's left edge.
 */
package com.calnobex.commons.gui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

public class Balloontip {

	public static void showBalloontip(JComponent anchor, JComponent content) {
		JPopupMenu balloon = new JPopupMenu();
		balloon.setLayout(new BorderLayout());
		balloon.add(content, BorderLayout.CENTER);
		balloon.show(anchor, 0, anchor.getHeight());
	}
}
