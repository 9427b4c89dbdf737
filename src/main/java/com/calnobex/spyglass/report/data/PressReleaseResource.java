package com.calnobex.spyglass.report.data;

/**
 * A press-release site that the report suggests for links, from the data file of Directory.
 */
public class PressReleaseResource {

	public static final PressReleaseResource[] ALL_PRESS_RELEASE_RESOURCES = Directory.ranks("pressrelease").stream().map(PressReleaseResource::new)
			.toArray(PressReleaseResource[]::new);

	private final int pageRank;

	public PressReleaseResource(int pageRank) {
		this.pageRank = pageRank;
	}

	/** The site's Google PageRank. */
	public int getPageRank() {
		return pageRank;
	}
}
