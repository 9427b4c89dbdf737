package com.calnobex.spyglass.report.data;

/**
 * An article site that the report suggests for links, from the data file of Directory.
 */
public class Article {

	public static final Article[] All_ARTICLES = Directory.ranks("article").stream().map(Article::new).toArray(Article[]::new);

	private final int pageRank;

	public Article(int pageRank) {
		this.pageRank = pageRank;
	}

	/** The site's Google PageRank. */
	public int getPageRank() {
		return pageRank;
	}
}
