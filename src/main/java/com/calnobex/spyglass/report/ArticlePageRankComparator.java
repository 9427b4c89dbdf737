/*
 * Sorts articles by page rank, highest first.
 */
package com.calnobex.spyglass.report;

import com.calnobex.spyglass.report.data.Article;

import java.util.Comparator;

class ArticlePageRankComparator implements Comparator<Article> {

	ArticlePageRankComparator(SpyGlassReportData reportData) {
	}

	public int compare(Article left, Article right) {
		return Integer.compare(right.getPageRank(), left.getPageRank());
	}
}
