/*
 * Plain panel that uses a flow layout when no layout is given.
 */
package com.calnobex.commons.gui.locale;

import java.awt.FlowLayout;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class LocalizedPanel extends JPanel {

	public LocalizedPanel() {
		this(new FlowLayout());
	}

	public LocalizedPanel(LayoutManager layout) {
		super(layout);
	}
}
