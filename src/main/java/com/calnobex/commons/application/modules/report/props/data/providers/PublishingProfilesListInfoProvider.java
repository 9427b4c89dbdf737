package com.calnobex.commons.application.modules.report.props.data.providers;

import com.calnobex.commons.application.modules.report.props.data.PublishingProfilesList;

/**
 * Gives the publishing profiles.
 */
public interface PublishingProfilesListInfoProvider {
	PublishingProfilesList getPublishingProfilesList();
}
