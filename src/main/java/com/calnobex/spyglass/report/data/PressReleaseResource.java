package com.calnobex.spyglass.report.data;

/**
 * A press-release site that the report suggests for links; no catalogue of them ships yet.
 */
public class PressReleaseResource {

	public static final PressReleaseResource[] ALL_PRESS_RELEASE_RESOURCES = {};

	private final int pageRank;

	public PressReleaseResource(int pageRank) {
		this.pageRank = pageRank;
	}

	/** The site's Google PageRank. */
	public int getPageRank() {
		return pageRank;
	}
}
