/*
 * Holds a page's title, description and keywords as an immutable serializable value that is
 * ordered by title alone.
 */
package com.calnobex.commons.io.searchengine.analyzers.data;

import java.io.Serializable;

public class PageInfo implements Serializable, Comparable<PageInfo> {
	private static final long serialVersionUID = 1L;

	private final String title;
	private final String description;
	private final String keywords;

	public PageInfo(String title) {
		this(title, null, null);
	}

	public PageInfo(String title, String description, String keywords) {
		this.title = title;
		this.description = description;
		this.keywords = keywords;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getKeywords() {
		return keywords;
	}

	/**
	 * A null title compares as the text "null". Description and keywords are ignored, so two pages
	 * with the same title compare equal.
	 */
	@Override
	public int compareTo(PageInfo other) {
		return String.valueOf(title).compareTo(String.valueOf(other.title));
	}
}
