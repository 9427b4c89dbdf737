/*
 * Extends the customer information provider with access to the ReportProjectData, so one
 * implementor answers both lookups.
 */
package com.calnobex.commons.application.modules.report.data.providers;

import com.calnobex.commons.application.modules.report.data.ReportProjectData;
import com.calnobex.commons.application.modules.report.props.data.providers.CustomerInformationInfoProvider;

public interface ReportProjectDataInfoProvider extends CustomerInformationInfoProvider {

	ReportProjectData getReportProjectData();
}
