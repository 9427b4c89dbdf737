/*
 * Receives the publishing profiles, each wrapped in a PublishingProfileData, as one array from a
 * caller.
 */
package com.calnobex.commons.application.modules.report.publish.data.providers;

import com.calnobex.commons.application.modules.report.props.data.PublishingProfileData;

public interface PublishingProfileDataProvider {

	void setPublishingProfilesData(PublishingProfileData[] profiles);
}
