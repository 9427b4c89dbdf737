/*
 * Combines the company information, report templates list and publishing profiles list providers
 * into one interface, and adds access to the ReportApplicationData. A single implementor can
 * therefore answer all four lookups.
 */
package com.calnobex.commons.application.modules.report.data.providers;

import com.calnobex.commons.application.modules.report.data.ReportApplicationData;
import com.calnobex.commons.application.modules.report.props.data.providers.CompanyInformationInfoProvider;
import com.calnobex.commons.application.modules.report.props.data.providers.PublishingProfilesListInfoProvider;
import com.calnobex.commons.application.modules.report.props.data.providers.ReportTemplatesListInfoProvider;

public interface ReportApplicationDataInfoProvider extends CompanyInformationInfoProvider, ReportTemplatesListInfoProvider, PublishingProfilesListInfoProvider {

	ReportApplicationData getReportApplicationData();
	
}
