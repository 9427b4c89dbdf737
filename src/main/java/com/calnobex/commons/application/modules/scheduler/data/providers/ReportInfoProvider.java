package com.calnobex.commons.application.modules.scheduler.data.providers;

import com.calnobex.commons.application.modules.report.data.ReportTemplate;

/**
 * Receives the report template chosen for a task.
 */
public interface ReportInfoProvider {

	void setReportTemplate(ReportTemplate template);
}
