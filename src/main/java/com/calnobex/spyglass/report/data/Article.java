package com.calnobex.spyglass.report.data;

/**
 * An article site that the report suggests for links; no catalogue of them ships yet.
 */
public class Article {

	public static final Article[] All_ARTICLES = {};

	private final int pageRank;

	public Article(int pageRank) {
		this.pageRank = pageRank;
	}

	/** The site's Google PageRank. */
	public int getPageRank() {
		return pageRank;
	}
}
