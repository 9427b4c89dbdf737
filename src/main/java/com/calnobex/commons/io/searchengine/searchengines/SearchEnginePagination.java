package com.calnobex.commons.io.searchengine.searchengines;

/**
 * The page sizes a search engine offers: the smallest and the largest number of results a page.
 */
public class SearchEnginePagination {

	public static final PerPage MIN = PerPage.MIN;
	public static final PerPage MAX = PerPage.MAX;

	/** A choice of page size, resolved against an engine's pagination. */
	public enum PerPage {
		MIN, MAX;

		public int getPerPage(SearchEnginePagination pagination) {
			return this == MIN ? pagination.min : pagination.max;
		}
	}

	private final int min;
	private final int max;

	public SearchEnginePagination(int min, int max) {
		this.min = min;
		this.max = max;
	}
}
