package com.calnobex.commons.application.modules.scheduler.data.providers;

import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;

/**
 * Gives the pages of a task's dialog the task.
 */
public interface ScheduledTaskSettingsInfoProvider {

	ScheduledTaskSettings getScheduledTaskSettings();
}
