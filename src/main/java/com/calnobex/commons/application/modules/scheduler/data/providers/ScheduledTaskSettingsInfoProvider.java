/*
 * Lookup interface giving access to the scheduled task being edited; panels fetch it through
 * getProvider and change the task in place.
 */
package com.calnobex.commons.application.modules.scheduler.data.providers;

import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;

public interface ScheduledTaskSettingsInfoProvider {

	ScheduledTaskSettings getScheduledTaskSettings();
}
