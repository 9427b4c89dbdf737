package com.calnobex.spyglass.report.data;

import java.util.Collection;
import java.util.Collections;

/**
 * A web directory that the report suggests for links; no catalogue of them ships yet.
 */
public class Directory {

	private final int pageRank;

	public Directory(int pageRank) {
		this.pageRank = pageRank;
	}

	public static Collection<Directory> getDirectories() {
		return Collections.<Directory>emptyList();
	}

	/** The site's Google PageRank. */
	public int getPageRank() {
		return pageRank;
	}
}
