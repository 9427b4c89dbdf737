/*
 * Holds a single content sub-controller of the class a subclass gives, created at initialization
 * and placed at the top of a border-layout panel.
 */
package com.calnobex.commons.application.modules.concurrent.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;

public abstract class OperationCompleteResultsPanelController extends PanelController {

	private final Class<? extends PanelController> contentClass;

	protected OperationCompleteResultsPanelController(Class<? extends PanelController> contentClass) {
		this.contentClass = contentClass;
	}

	protected LocalizedPanel createView() {
		return new LocalizedPanel(new BorderLayout());
	}

	protected void initController() throws Exception {
		createSubController(contentClass, BorderLayout.NORTH);
	}
}
