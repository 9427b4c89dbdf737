/*
 * Lookup interface exposing the application's list of scheduled tasks. The projects panel reads
 * this list to offer paths that any task already uses.
 */
package com.calnobex.commons.application.modules.scheduler.data.providers;

import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;

public interface ScheduledTasksListInfoProvider {

	RecordList<Record, ScheduledTaskSettings> getScheduledTasksList();
}
