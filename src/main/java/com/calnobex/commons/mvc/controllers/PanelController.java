package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;

/**
 * Controller of one panel: creates its view, fills it, validates and collects what the user entered.
 */
public abstract class PanelController extends PresentationController {

	protected abstract LocalizedPanel createView();

	public LocalizedPanel getView() {
		return (LocalizedPanel) super.getView();
	}
}
