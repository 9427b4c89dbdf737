package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

/**
 * The card of a task that runs every day at its start's time: nothing more to choose.
 */
public class AddScheduledTaskDailyFrequencyPanelController extends PanelController {

	protected LocalizedPanel createView() {
		return new LocalizedPanel();
	}
}
