/*
 * Shows one check box per weekday and keeps them in step with the task's days-of-week array,
 * reading it in refreshData and writing into it element by element in collectData.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTaskSettingsInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.text.DateFormatSymbols;

import javax.swing.JCheckBox;

public class AddScheduledTaskWeeklyFrequencyPanelController extends PanelController {

	private final JCheckBox[] days = new JCheckBox[7];

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel();
		String[] names = new DateFormatSymbols().getShortWeekdays();
		for (int day = 0; day < days.length; day++) {
			// getShortWeekdays runs from 1 for Sunday to 7 for Saturday with an empty entry at 0,
			// hence day + 1, so box 0 is Sunday and box 6 Saturday, labelled in the default
			// locale.
			days[day] = new JCheckBox(names[day + 1]);
			days[day].setName("day" + day);
			panel.add(days[day]);
		}
		return panel;
	}

	private boolean[] getDays() {
		return getProvider(ScheduledTaskSettingsInfoProvider.class).getScheduledTaskSettings().getDaysOfWeek();
	}

	protected void refreshData() {
		for (int day = 0; day < days.length; day++) {
			days[day].setSelected(getDays()[day]);
		}
	}

	protected void collectData() {
		for (int day = 0; day < days.length; day++) {
			getDays()[day] = days[day].isSelected();
		}
	}
}
