/*
 * Predicates over SearchEngineType that SearchEngineList uses to filter its registered engines.
 * Three fixed filters test the type's capability flags, and a factory wraps another acceptor so
 * that it also requires a given country.
 */
package com.calnobex.commons.io.searchengine.searchengines;

import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.localization.stringkey.Country;

public abstract class SearchEngineAcceptor {

	public static final SearchEngineAcceptor ACCEPT_DIRECT_SUPPORTED = new SearchEngineAcceptor() {
		@Override
		public boolean accept(SearchEngineType type) {
			return type.isDirectSupported();
		}
	};

	public static final SearchEngineAcceptor ACCEPT_HAS_RESULT_COUNT = new SearchEngineAcceptor() {
		@Override
		public boolean accept(SearchEngineType type) {
			return type.hasResultCount();
		}
	};

	public static final SearchEngineAcceptor ACCEPT_DIRECT = new SearchEngineAcceptor() {
		@Override
		public boolean accept(SearchEngineType type) {
			// Needs both flags; a type that supports direct access but is not marked direct is
			// rejected.
			return type.isDirect() && type.isDirectSupported();
		}
	};

	public static SearchEngineAcceptor getCountryGroupedAcceptor(final Country country, final SearchEngineAcceptor acceptor) {
		return new SearchEngineAcceptor() {
			@Override
			public boolean accept(SearchEngineType type) {
				// Testing the country first skips the inner acceptor on a mismatch. A type whose
				// getCountry returns null, as the base SearchEngineType does, is rejected, and a
				// null country throws NullPointerException on the first call.
				return country.equals(type.getCountry()) && acceptor.accept(type);
			}
		};
	}

	public abstract boolean accept(SearchEngineType type);
}
