package com.calnobex.commons.application.modules.report.props.data.providers;

import com.calnobex.commons.application.modules.report.props.data.PersonInformation;

/**
 * Gives the company's details.
 */
public interface CompanyInformationInfoProvider {
	PersonInformation getCompanyInformation();
}
