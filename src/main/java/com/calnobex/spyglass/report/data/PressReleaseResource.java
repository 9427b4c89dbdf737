package com.calnobex.spyglass.report.data;

import com.calnobex.commons.util.UnicodeURL;

/**
 * A known a press-release site that the report suggests for links; no catalogue of them ships yet.
 */
public class PressReleaseResource {

	public static final PressReleaseResource[] ALL_PRESS_RELEASE_RESOURCES = {};

	private final String name;
	private final UnicodeURL url;
	private final int pageRank;

	public PressReleaseResource(String name, UnicodeURL url, int pageRank) {
		this.name = name;
		this.url = url;
		this.pageRank = pageRank;
	}

	public String getName() {
		return name;
	}

	public UnicodeURL getUrl() {
		return url;
	}

	/** The site's Google PageRank. */
	public int getPageRank() {
		return pageRank;
	}
}
