/*
 * Provides only its view, an empty LocalizedPanel, and adds no loading or saving of settings
 * itself.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

public class AddScheduledTaskDailyFrequencyPanelController extends PanelController {

	protected LocalizedPanel createView() {
		return new LocalizedPanel();
	}
}
