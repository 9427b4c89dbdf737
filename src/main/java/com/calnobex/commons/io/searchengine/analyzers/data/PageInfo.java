package com.calnobex.commons.io.searchengine.analyzers.data;

import java.io.Serializable;

/**
 * Title of a page, the value of the extra page info factor; ordered by title.
 */
public class PageInfo implements Serializable, Comparable<PageInfo> {
	private static final long serialVersionUID = 1L;

	private final String title;

	public PageInfo(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public int compareTo(PageInfo other) {
		return String.valueOf(title).compareTo(String.valueOf(other.title));
	}
}
