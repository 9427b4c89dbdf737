package com.calnobex.commons.application.modules.report.props.data;

/**
 * A publishing profile chosen for a run.
 */
public class PublishingProfileData {

	private final PublishingProfile publishingProfile;

	public PublishingProfileData(PublishingProfile publishingProfile) {
		this.publishingProfile = publishingProfile;
	}
}
