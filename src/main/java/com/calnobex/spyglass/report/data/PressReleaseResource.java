package com.calnobex.spyglass.report.data;

import com.calnobex.commons.util.UnicodeURL;

/**
 * A known a press-release site that the report suggests for links; no catalogue of them ships yet.
 */
public class PressReleaseResource {

	public static final PressReleaseResource[] ALL_PRESS_RELEASE_RESOURCES = {};

	private final String name;
	private final UnicodeURL url;

	public PressReleaseResource(String name, UnicodeURL url) {
		this.name = name;
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public UnicodeURL getUrl() {
		return url;
	}
}
