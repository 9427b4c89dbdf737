package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;

/**
 * A pane that holds a content controller; the notification layer of the main window.
 */
public abstract class LayeredPaneWithNotificationController<T extends PanelController> extends PanelController {

	private final Class<T> contentClass;

	protected LayeredPaneWithNotificationController(Class<T> contentClass) {
		this.contentClass = contentClass;
	}

	protected LocalizedPanel createView() {
		return new LocalizedPanel(new BorderLayout());
	}

	protected void initController() throws Exception {
		createSubController(contentClass, BorderLayout.CENTER);
	}
}
