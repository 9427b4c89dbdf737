/*
 * Border-layout panel that, during init, creates one content subcontroller of the given class in
 * its center.
 */
package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;

public abstract class LayeredPaneWithNotificationController<T extends PanelController> extends PanelController {

	private final Class<T> contentClass;

	protected LayeredPaneWithNotificationController(Class<T> contentClass) {
		this.contentClass = contentClass;
	}

	protected LocalizedPanel createView() {
		return new LocalizedPanel(new BorderLayout());
	}

	/**
	 * Runs during init before this panel's view exists, so the placement is queued and applied
	 * once getView builds the panel.
	 */
	protected void initController() throws Exception {
		createSubController(contentClass, BorderLayout.CENTER);
	}
}
