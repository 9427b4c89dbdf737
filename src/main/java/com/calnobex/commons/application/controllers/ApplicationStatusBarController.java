/*
 * Status bar controller whose initialisation only calls addApplicationUniqueComponents, an empty
 * hook. Its status colour is the view's foreground colour.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.mvc.controllers.StatusBarController;

import java.awt.Color;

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
