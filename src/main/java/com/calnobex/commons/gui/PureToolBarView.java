package com.calnobex.commons.gui;

import javax.swing.JToolBar;

/**
 * A plain toolbar; a group of buttons is a toolbar of its own within it.
 */
public class PureToolBarView extends JToolBar {

	public PureToolBarView(int orientation) {
		super(orientation);
		setFloatable(false);
		setBorderPainted(false);
	}

	public PureToolBarView addGroupComponent(int orientation) {
		PureToolBarView group = new PureToolBarView(orientation);
		add(group);
		return group;
	}
}
