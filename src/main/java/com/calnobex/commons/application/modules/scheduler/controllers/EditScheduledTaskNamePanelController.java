/*
 * Edits a scheduled task's name and enabled state. refreshData caches the task's
 * ScheduledTaskSettings from the provider and shows its name and the inverse of its enable flag.
 * validate checks the typed name, and collectData writes both values back into that same cached
 * object, so refreshData must run before either of them.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;
import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTaskSettingsInfoProvider;
import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTasksListInfoProvider;
import com.calnobex.commons.application.modules.scheduler.views.EditScheduledTaskNamePanelView;
import com.calnobex.commons.application.modules.validation.LocalizedNotEmptyValidation;
import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedTextField;
import com.calnobex.commons.modules.scheduler.util.SchedulerStringKey;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.validation.ValidationException;

public class EditScheduledTaskNamePanelController extends PanelController
{
	/**
	 * Message keys for validate: entry 0 for an empty name, entry 1 for a duplicate name.
	 */
	private static final String[] strings;

	static 
	{
		String[] decoded = new String[2];
		char[] ch = "".toCharArray();
		int i = 0;
		int k = ch.length;
		char c;
		while (i < k)
		{
			c = ch[i];
			char cipher = (char) 118;
			switch (i % 5)
			{
				case 0:
					cipher = (char) 101;
					break;
				case 1:
					cipher = (char) 91;
					break;
				case 2:
					cipher = (char) 84;
					break;
				case 3:
					cipher = (char) 23;
					break;
			}
			ch[i] = (char)(c ^ cipher);
			i++;
		}
		decoded[0] = new String(ch).intern();
		ch = "".toCharArray();
		i = 0;
		k = ch.length;
		while (i < k)
		{
			c = ch[i];
			char cipher = (char) 118;
			switch (i % 5)
			{
				case 0:
					cipher = (char) 101;
					break;
				case 1:
					cipher = (char) 91;
					break;
				case 2:
					cipher = (char) 84;
					break;
				case 3:
					cipher = (char) 23;
					break;
			}
			ch[i] = (char)(c ^ cipher);
			i++;
		}
		decoded[1] = new String(ch).intern();
		strings = decoded;
	}
	
	private EditScheduledTaskNamePanelView view;
	
	/**
	 * Set by refreshData and used by validate, as the task to exclude from the duplicate check,
	 * and by collectData, as the object to update.
	 */
	private ScheduledTaskSettings settings;
	
	public EditScheduledTaskNamePanelController()
	{
	}
	
	protected void initController() throws Exception
	{
	}
	
	protected LocalizedPanel createView()
	{
		this.view = new EditScheduledTaskNamePanelView();
		return this.view;
	}
	
	protected void refreshData() throws Exception
	{
		this.settings = this.getProvider(ScheduledTaskSettingsInfoProvider.class).getScheduledTaskSettings();
		this.view.getNameTextField().setText(this.settings.getName());
		// The checkbox means disabled, so it shows the negation of isEnable.
		this.view.getDisableCheckBox().setSelected(!this.settings.isEnable());
	}
	
	protected void validate() throws ValidationException
	{
		int flowFlag = ScheduledTasksListPanelController.flowFlag;
		LocalizedTextField textField = this.view.getNameTextField();
		String name = textField.getText();
		// Emptiness is checked first, so an empty name reports the entry-0 message before any
		// duplicate search.
		new LocalizedNotEmptyValidation(new SchedulerStringKey(strings[0])).validate(textField, name);
		// Name comparison is exact. Renaming to an existing task's name fails, while keeping the
		// current name passes because that entry equals this.settings. A name with a trailing
		// space, such as 'Nightly ', counts as distinct from 'Nightly'.
		for (ScheduledTaskSettings tempSettings : (Iterable<ScheduledTaskSettings>)this.getProvider(ScheduledTasksListInfoProvider.class).getScheduledTasksList())
		{
			if (tempSettings.getName().equals(name) && !tempSettings.equals(this.settings))
			{
				throw new LocalizedValidationException(new SchedulerStringKey(strings[1]), textField);
			}
			// A nonzero flowFlag limits the duplicate search to the first task in the list.
			if (flowFlag != 0)
			{
				break;
			}
		}
	}
	
	protected void collectData()
	{
		this.settings.setName(this.view.getNameTextField().getText());
		// The checkbox is inverted again, so a checked box stores enable = false.
		this.settings.setEnable(!this.view.getDisableCheckBox().isSelected());
	}
}
