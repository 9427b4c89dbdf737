package com.calnobex.commons.application.views;

import com.calnobex.commons.mvc.controllers.Controller;

import javax.swing.JToolBar;

/**
 * The main toolbar of the application window.
 */
public class ApplicationToolBarView extends JToolBar {

	public ApplicationToolBarView(Controller controller) {
		setFloatable(false);
		setName("toolbar");
	}
}
