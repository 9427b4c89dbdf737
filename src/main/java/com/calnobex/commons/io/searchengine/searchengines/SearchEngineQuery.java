/*
 * Holds query text; the Keyword subclass adds a page-size choice, a zero-based page index and a
 * universal-search flag. Keyword queries never change, and forPage makes a copy for another page,
 * which is how SearchResults asks for the next page of the same search.
 */
package com.calnobex.commons.io.searchengine.searchengines;

public abstract class SearchEngineQuery {

	private final String query;

	protected SearchEngineQuery(String query) {
		this.query = query;
	}

	public String getQuery() {
		return query;
	}

	public static class Keyword extends SearchEngineQuery {

		private final SearchEnginePagination.PerPage perPage;
		private final int page;
		private final boolean universalSearch;

		public Keyword(String query, SearchEnginePagination.PerPage perPage, int page, boolean universalSearch) {
			super(query);
			this.perPage = perPage;
			this.page = page;
			this.universalSearch = universalSearch;
		}

		/**
		 * Starts at page 0, the first page of results.
		 */
		public Keyword(String query, SearchEnginePagination.PerPage perPage, boolean universalSearch) {
			this(query, perPage, 0, universalSearch);
		}

		public SearchEnginePagination.PerPage getPerPage() {
			return perPage;
		}

		/**
		 * Zero-based: the parser multiplies it by the page size to get the start offset, so page 2
		 * with size 10 starts at result 20.
		 */
		public int getPage() {
			return page;
		}

		public boolean isUniversalSearch() {
			return universalSearch;
		}

		/**
		 * Keeps text, page size and universal flag, so a follow-up search differs only in its
		 * page.
		 */
		public Keyword forPage(int otherPage) {
			return new Keyword(getQuery(), perPage, otherPage, universalSearch);
		}
	}
}
