package com.calnobex.spyglass.report;

import com.calnobex.spyglass.report.data.Article;

import java.util.Comparator;

class f implements Comparator<Article> {

	f(SpyGlassReportData reportData) {
	}

	public int compare(Article left, Article right) {
		return Integer.compare(right.getPageRank(), left.getPageRank());
	}
}
