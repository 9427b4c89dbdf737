/*
 * Presentation controller whose view is always a localized panel, so getView returns it already
 * typed for callers.
 */
package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;

public abstract class PanelController extends PresentationController {

	protected abstract LocalizedPanel createView();

	public LocalizedPanel getView() {
		return (LocalizedPanel) super.getView();
	}
}
