package com.calnobex.commons.gui.locale;

import java.awt.FlowLayout;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The framework's panel: the view every panel controller creates.
 */
public class LocalizedPanel extends JPanel {

	public LocalizedPanel() {
		this(new FlowLayout());
	}

	public LocalizedPanel(LayoutManager layout) {
		super(layout);
	}
}
