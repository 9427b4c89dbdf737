/*
 * Supplies the ReportData held by its implementor.
 */
package com.calnobex.commons.application.modules.report.data.providers;

import com.calnobex.commons.application.modules.report.data.ReportData;

public interface ReportDataInfoProvider{

	ReportData getReportData();
	
}
