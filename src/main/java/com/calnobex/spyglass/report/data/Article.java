package com.calnobex.spyglass.report.data;

import com.calnobex.commons.util.UnicodeURL;

/**
 * A known an article site that the report suggests for links; no catalogue of them ships yet.
 */
public class Article {

	public static final Article[] All_ARTICLES = {};

	private final String name;
	private final UnicodeURL url;

	public Article(String name, UnicodeURL url) {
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
