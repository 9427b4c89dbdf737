/*
 * Wraps one traffic rank; ALL_SOCIAL_MEDIA is built at class load from the socialmedia lines that
 * Directory.ranks reads.
 */
package com.calnobex.spyglass.report.data;

public class SocialMedia {

	public static final SocialMedia[] ALL_SOCIAL_MEDIA = Directory.ranks("socialmedia").stream().map(SocialMedia::new).toArray(SocialMedia[]::new);

	private final int trafficRank;

	public SocialMedia(int trafficRank) {
		this.trafficRank = trafficRank;
	}

	public int getTrafficRank() {
		return trafficRank;
	}
}
