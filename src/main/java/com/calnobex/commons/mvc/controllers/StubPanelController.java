package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;

/**
 * An empty panel, where there is nothing to show.
 */
public class StubPanelController extends PanelController {

	protected LocalizedPanel createView() {
		return new LocalizedPanel();
	}
}
