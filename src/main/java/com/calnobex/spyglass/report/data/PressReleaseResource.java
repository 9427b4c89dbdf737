/*
 * Wraps one page rank; ALL_PRESS_RELEASE_RESOURCES is built once, when the class loads, from the
 * pressrelease lines that Directory.ranks reads.
 */
package com.calnobex.spyglass.report.data;

public class PressReleaseResource {

	public static final PressReleaseResource[] ALL_PRESS_RELEASE_RESOURCES = Directory.ranks("pressrelease").stream().map(PressReleaseResource::new)
			.toArray(PressReleaseResource[]::new);

	private final int pageRank;

	public PressReleaseResource(int pageRank) {
		this.pageRank = pageRank;
	}

	public int getPageRank() {
		return pageRank;
	}
}
