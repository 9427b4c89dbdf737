/*
 * Shows the frequency sub-panel that matches the edited task's saved frequency type, so the time
 * settings open on the daily, monthly, once or weekly card.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;
import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTaskSettingsInfoProvider;
import com.calnobex.commons.mvc.controllers.CardController;

public class EditScheduledTaskSetTimeCardController extends CardController
{
	public EditScheduledTaskSetTimeCardController()
	{
	}
	
	protected void initController() throws Exception
	{
	}
	
	protected void refreshData() throws Exception
	{
		int flowFlag = ScheduledTasksListPanelController.flowFlag;
		ScheduledTaskSettings scheduledTaskSettings = this.getProvider(ScheduledTaskSettingsInfoProvider.class).getScheduledTaskSettings();
		// With flowFlag zero, each case shows its card and breaks. A frequency type not listed
		// here goes to default and raises IllegalStateException.
		switch (scheduledTaskSettings.getFrequencyType())
		{
			case DAILY:
				this.showCard(AddScheduledTaskDailyFrequencyPanelController.class);
				if (flowFlag == 0)
				{
					break;
				}
			case MONTHLY:
				this.showCard(AddScheduledTaskMonthlyFrequencyPanelController.class);
				if (flowFlag == 0)
				{
					break;
				}
			case ONCE:
				this.showCard(AddScheduledTaskOnceFrequencyPanelController.class);
				if (flowFlag == 0)
				{
					break;
				}
			case WEEKLY:
				this.showCard(AddScheduledTaskWeeklyFrequencyPanelController.class);
				if (flowFlag == 0)
				{
					break;
				}
			default:
				throw new IllegalStateException();
		}
	}
}
