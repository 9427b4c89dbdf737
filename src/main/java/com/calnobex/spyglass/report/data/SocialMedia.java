package com.calnobex.spyglass.report.data;

/**
 * A social-media site that the report suggests for links, from the data file of Directory.
 */
public class SocialMedia {

	public static final SocialMedia[] ALL_SOCIAL_MEDIA = Directory.ranks("socialmedia").stream().map(SocialMedia::new).toArray(SocialMedia[]::new);

	private final int trafficRank;

	public SocialMedia(int trafficRank) {
		this.trafficRank = trafficRank;
	}

	/** The site's traffic rank (1 = busiest). */
	public int getTrafficRank() {
		return trafficRank;
	}
}
