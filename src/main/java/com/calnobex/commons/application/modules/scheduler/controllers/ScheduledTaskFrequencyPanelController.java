/*
 * Edits when a scheduled task runs. One radio button per frequency type and a start-time spinner
 * sit along the top, with a time card sub-controller in the centre. Clicking a button writes the
 * type straight into the task settings and invalidates the card so it can redraw for the new type.
 * The start time moves between the spinner and the settings only in refreshData and collectData.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;
import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings.FrequencyType;
import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTaskSettingsInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedRadioButton;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

public class ScheduledTaskFrequencyPanelController extends PanelController {

	/**
	 * Uses a date model, so getValue yields the Date that collectData casts.
	 */
	private final JSpinner start = new JSpinner(new SpinnerDateModel());
	private final LocalizedPanel frequencies = new LocalizedPanel();

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		panel.add(frequencies, BorderLayout.NORTH);
		return panel;
	}

	private ScheduledTaskSettings getSettings() {
		return getProvider(ScheduledTaskSettingsInfoProvider.class).getScheduledTaskSettings();
	}

	protected void initController() {
		// The card is created before the loop so that every button listener below can capture it.
		final PanelController card = (PanelController) createSubController(EditScheduledTaskSetTimeCardController.class, BorderLayout.CENTER);
		ButtonGroup group = new ButtonGroup();
		for (final FrequencyType frequency : FrequencyType.values()) {
			String name = frequency.name().toLowerCase();
			// The button name and label key both come from the enum name: WEEKLY gives the name
			// "weekly" and the key "Weekly".
			JRadioButton button = new LocalizedRadioButton(new CommonsStringKey(Character.toUpperCase(name.charAt(0)) + name.substring(1)), name);
			// Only the button matching the stored type starts selected, and the ButtonGroup keeps
			// at most one selected after that.
			button.setSelected(frequency == getSettings().getFrequencyType());
			button.addActionListener(e -> {
				getSettings().setFrequencyType(frequency);
				card.invalidateData();
			});
			group.add(button);
			frequencies.add(button);
		}
		// The editor shows minutes but not seconds.
		start.setEditor(new JSpinner.DateEditor(start, "yyyy-MM-dd HH:mm"));
		start.setName("startTime");
		frequencies.add(start);
	}

	protected void refreshData() {
		start.setValue(getSettings().getStartTime());
	}

	protected void collectData() {
		getSettings().setStartTime((Date) start.getValue());
	}
}
