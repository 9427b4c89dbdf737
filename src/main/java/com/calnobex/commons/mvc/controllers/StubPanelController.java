/*
 * Placeholder panel controller whose view is an empty localized panel.
 */
package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;

public class StubPanelController extends PanelController {

	protected LocalizedPanel createView() {
		return new LocalizedPanel();
	}
}
