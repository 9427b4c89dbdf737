package com.calnobex.commons.application.controllers;

import com.calnobex.commons.mvc.controllers.StatusBarController;

import java.awt.Color;

/**
 * The status bar of the main window; each program adds its own elements.
 */
public class ApplicationStatusBarController extends StatusBarController {

	protected void initController() throws Exception {
		addApplicationUniqueComponents();
	}

	protected void addApplicationUniqueComponents() {
	}

	protected Color getStatusBarColor() {
		return getView().getForeground();
	}
}
