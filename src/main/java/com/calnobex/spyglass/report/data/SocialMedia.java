package com.calnobex.spyglass.report.data;

import com.calnobex.commons.util.UnicodeURL;

/**
 * A known a social-media site that the report suggests for links; no catalogue of them ships yet.
 */
public class SocialMedia {

	public static final SocialMedia[] ALL_SOCIAL_MEDIA = {};

	private final String name;
	private final UnicodeURL url;
	private final int trafficRank;

	public SocialMedia(String name, UnicodeURL url, int trafficRank) {
		this.name = name;
		this.url = url;
		this.trafficRank = trafficRank;
	}

	public String getName() {
		return name;
	}

	public UnicodeURL getUrl() {
		return url;
	}

	/** The site's traffic rank (1 = busiest). */
	public int getTrafficRank() {
		return trafficRank;
	}
}
