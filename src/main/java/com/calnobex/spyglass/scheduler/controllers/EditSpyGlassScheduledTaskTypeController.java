/*
 * Shows one radio button per scheduled task type and keeps the choice in step with the task
 * settings: refreshData selects the stored type, and collectData writes back both the type index
 * and its command name. createView must run first, because it fills the buttons array.
 */
package com.calnobex.spyglass.scheduler.controllers;

import com.calnobex.commons.application.modules.commands.Command;
import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;
import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTaskSettingsInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedRadioButton;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class EditSpyGlassScheduledTaskTypeController extends PanelController {

	/**
	 * TYPES and COMMANDS are parallel: the index is the task type stored in the settings, and that
	 * type's command name sits at the same index.
	 */
	private static final String[] TYPES = {"Report", "Site report", "Page report"};
	private static final String[] COMMANDS = {Command.REPORT, Command.SITE_REPORT, Command.PAGE_REPORT};
	private final JRadioButton[] buttons = new JRadioButton[TYPES.length];

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new GridLayout(0, 1));
		ButtonGroup group = new ButtonGroup();
		for (int type = 0; type < TYPES.length; type++) {
			buttons[type] = new LocalizedRadioButton(new SpyGlassStringKey(TYPES[type]), "taskType" + type);
			group.add(buttons[type]);
			panel.add(buttons[type]);
		}
		return panel;
	}

	private ScheduledTaskSettings getSettings() {
		return getProvider(ScheduledTaskSettingsInfoProvider.class).getScheduledTaskSettings();
	}

	protected void refreshData() {
		// The stored type must be 0, 1 or 2, or the array lookup throws.
		buttons[getSettings().getTaskType()].setSelected(true);
	}

	protected void collectData() {
		// The button group lets at most one button be selected; if none is, the settings keep
		// their previous values.
		for (int type = 0; type < TYPES.length; type++) {
			if (buttons[type].isSelected()) {
				getSettings().setTaskType(type);
				getSettings().setCommandName(COMMANDS[type]);
			}
		}
	}
}
