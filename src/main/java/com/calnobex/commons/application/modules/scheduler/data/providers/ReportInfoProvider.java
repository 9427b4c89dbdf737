/*
 * Callback through which a report template is handed to the implementing component.
 */
package com.calnobex.commons.application.modules.scheduler.data.providers;

import com.calnobex.commons.application.modules.report.data.ReportTemplate;

public interface ReportInfoProvider {

	void setReportTemplate(ReportTemplate template);
}
