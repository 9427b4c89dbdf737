package com.calnobex.spyglass.report.data;

import com.calnobex.commons.util.UnicodeURL;

import java.util.Collection;
import java.util.Collections;

/**
 * A known web directory that the report suggests for links; no catalogue of them ships yet.
 */
public class Directory {

	private final String name;
	private final UnicodeURL url;
	private final int pageRank;

	public Directory(String name, UnicodeURL url, int pageRank) {
		this.name = name;
		this.url = url;
		this.pageRank = pageRank;
	}

	public static Collection<Directory> getDirectories() {
		return Collections.<Directory>emptyList();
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
