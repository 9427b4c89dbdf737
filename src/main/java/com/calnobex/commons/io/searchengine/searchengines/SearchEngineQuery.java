package com.calnobex.commons.io.searchengine.searchengines;

/**
 * A query to a search engine.
 */
public abstract class SearchEngineQuery {

	private final String query;

	protected SearchEngineQuery(String query) {
		this.query = query;
	}

	public String getQuery() {
		return query;
	}

	/**
	 * A keyword query for one page of results: its page size, its 0-based page, and whether
	 * universal results (news, images ...) are asked for.
	 */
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

		/** The first page. */
		public Keyword(String query, SearchEnginePagination.PerPage perPage, boolean universalSearch) {
			this(query, perPage, 0, universalSearch);
		}

		public SearchEnginePagination.PerPage getPerPage() {
			return perPage;
		}

		public int getPage() {
			return page;
		}

		public boolean isUniversalSearch() {
			return universalSearch;
		}

		/** The same query for another page. */
		public Keyword forPage(int otherPage) {
			return new Keyword(getQuery(), perPage, otherPage, universalSearch);
		}
	}
}
