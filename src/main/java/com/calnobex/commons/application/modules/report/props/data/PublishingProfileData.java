/*
 * Wraps one PublishingProfile in a final field that only the constructor sets.
 */
package com.calnobex.commons.application.modules.report.props.data;

public class PublishingProfileData {

	private final PublishingProfile publishingProfile;

	public PublishingProfileData(PublishingProfile publishingProfile) {
		this.publishingProfile = publishingProfile;
	}
}
