package com.calnobex.commons.io.searchengine.searchengines;

import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.localization.stringkey.Country;

/**
 * A filter over search engines.
 */
public abstract class SearchEngineAcceptor {

	/** Engines the program can query by reading their result pages. */
	public static final SearchEngineAcceptor ACCEPT_DIRECT_SUPPORTED = new SearchEngineAcceptor() {
		@Override
		public boolean accept(SearchEngineType type) {
			return type.isDirectSupported();
		}
	};

	/** Engines whose result pages state the total number of results. */
	public static final SearchEngineAcceptor ACCEPT_HAS_RESULT_COUNT = new SearchEngineAcceptor() {
		@Override
		public boolean accept(SearchEngineType type) {
			return type.hasResultCount();
		}
	};

	/** Engines that answer from their own index and can be queried directly. */
	public static final SearchEngineAcceptor ACCEPT_DIRECT = new SearchEngineAcceptor() {
		@Override
		public boolean accept(SearchEngineType type) {
			return type.isDirect() && type.isDirectSupported();
		}
	};

	/** The engines of {@code country} that {@code acceptor} accepts. */
	public static SearchEngineAcceptor getCountryGroupedAcceptor(final Country country, final SearchEngineAcceptor acceptor) {
		return new SearchEngineAcceptor() {
			@Override
			public boolean accept(SearchEngineType type) {
				return country.equals(type.getCountry()) && acceptor.accept(type);
			}
		};
	}

	public abstract boolean accept(SearchEngineType type);
}
