/*
 * Supplies the list of publishing profiles, through which callers can check whether a profile name
 * exists.
 */
package com.calnobex.commons.application.modules.report.props.data.providers;

import com.calnobex.commons.application.modules.report.props.data.PublishingProfilesList;

public interface PublishingProfilesListInfoProvider {
	PublishingProfilesList getPublishingProfilesList();
}
