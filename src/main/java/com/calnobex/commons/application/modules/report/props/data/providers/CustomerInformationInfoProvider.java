/*
 * Supplies the customer contact details as a PersonInformation record to whoever asks.
 */
package com.calnobex.commons.application.modules.report.props.data.providers;

import com.calnobex.commons.application.modules.report.props.data.PersonInformation;

public interface CustomerInformationInfoProvider {
	PersonInformation getCustomerInformation();
}
