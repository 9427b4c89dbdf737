/*
 * Pair of page sizes, small and large, from which a PerPage value chooses: MIN picks min and MAX
 * picks max. The web parser uses 10 and 100.
 */
package com.calnobex.commons.io.searchengine.searchengines;

public class SearchEnginePagination {

	public static final PerPage MIN = PerPage.MIN;
	public static final PerPage MAX = PerPage.MAX;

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
