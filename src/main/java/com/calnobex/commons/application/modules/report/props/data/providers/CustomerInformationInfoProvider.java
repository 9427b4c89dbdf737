package com.calnobex.commons.application.modules.report.props.data.providers;

import com.calnobex.commons.application.modules.report.props.data.PersonInformation;

/**
 * Gives the customer's details.
 */
public interface CustomerInformationInfoProvider {
	PersonInformation getCustomerInformation();
}
