/*
 * Lets the user choose the day of the month a scheduled task runs on: refreshData copies the
 * stored day into the spinner and collectData writes the spinner's value back, each time fetching
 * the settings from the ScheduledTaskSettingsInfoProvider.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.application.modules.report.controllers.FormPanel;
import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;
import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTaskSettingsInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class AddScheduledTaskMonthlyFrequencyPanelController extends PanelController {

	/**
	 * Integer spinner from 1 to 31 in steps of 1, starting at 1; its int values make the Integer
	 * cast in collectData hold.
	 */
	private final JSpinner day = new JSpinner(new SpinnerNumberModel(1, 1, 31, 1));

	protected LocalizedPanel createView() {
		FormPanel panel = new FormPanel();
		panel.add("Day of the month:", day, "dayOfMonth");
		return panel;
	}

	private ScheduledTaskSettings getSettings() {
		return getProvider(ScheduledTaskSettingsInfoProvider.class).getScheduledTaskSettings();
	}

	protected void refreshData() {
		day.setValue(getSettings().getDayOfMonth());
	}

	protected void collectData() {
		getSettings().setDayOfMonth((Integer) day.getValue());
	}
}
