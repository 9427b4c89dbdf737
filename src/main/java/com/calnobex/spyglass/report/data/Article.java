/*
 * Wraps one page rank; ALL_ARTICLES is filled once, at class load, from the article lines that
 * Directory.ranks reads.
 */
package com.calnobex.spyglass.report.data;

public class Article {

	public static final Article[] All_ARTICLES = Directory.ranks("article").stream().map(Article::new).toArray(Article[]::new);

	private final int pageRank;

	public Article(int pageRank) {
		this.pageRank = pageRank;
	}

	public int getPageRank() {
		return pageRank;
	}
}
