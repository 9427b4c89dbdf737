package com.calnobex.commons.io.searchengine.searchengines;

import com.calnobex.commons.io.searchengine.searchengines.data.ISearchEngineSettings;
import com.calnobex.commons.io.searchengine.searchengines.data.MajorSearchEngineType;
import com.calnobex.commons.io.searchengine.searchengines.data.MajorSearchEngineType.MajorType;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Singleton registry of the five built-in search engine types. It filters them through acceptors,
 * finds one by its string id, and wraps a type in a DirectSearchEngine pointing at the configured
 * address. The type constants are initialised before INSTANCE, so the list built for the instance
 * holds them rather than nulls.
 */
public class SearchEngineList {
	/**
	 * Flags are direct, directSupported and resultCount, in that order; AOL is the only registered
	 * type with direct and resultCount both false.
	 */
	public static final SearchEngineType GOOGLE = new SearchEngineType("google", "Google", new MajorSearchEngineType(MajorType.GOOGLE), true, true, true);
	public static final SearchEngineType BING = new SearchEngineType("bing", "Bing", new MajorSearchEngineType(MajorType.BING), true, true, true);
	public static final SearchEngineType YAHOO = new SearchEngineType("yahoo", "Yahoo!", new MajorSearchEngineType(MajorType.YAHOO), true, true, true);
	public static final SearchEngineType AOL = new SearchEngineType("aol", "AOL", new MajorSearchEngineType(MajorType.AOL), false, true, false);
	public static final SearchEngineType YANDEX = new SearchEngineType("yandex", "Yandex", new MajorSearchEngineType(MajorType.YANDEX), true, true, true);

	/**
	 * The three major engines only; AOL and Yandex are left out.
	 */
	public static final SearchEngineType[] MAJOR = {GOOGLE, BING, YAHOO};

	private static final SearchEngineList INSTANCE = new SearchEngineList();

	/**
	 * getSearchEngineTypes hands out this unmodifiable list directly, so callers cannot change the
	 * registry through it.
	 */
	private final List<SearchEngineType> types = Collections.unmodifiableList(Arrays.asList(GOOGLE, BING, YAHOO, AOL, YANDEX));

	public static SearchEngineList getInstance() {
		return INSTANCE;
	}

	public Collection<SearchEngineType> getSearchEngineTypes() {
		return types;
	}

	public List<SearchEngineType> getAcceptedSearchEngineTypes(SearchEngineAcceptor[] acceptors) {
		return getAcceptedSearchEngineTypes(types, acceptors);
	}

	/**
	 * A type is kept only when every acceptor accepts it; &= does not short-circuit, so each
	 * acceptor is called for each type, and an empty array keeps all types. With ACCEPT_DIRECT
	 * alone the result is GOOGLE, BING, YAHOO, YANDEX, because AOL has direct set to false; input
	 * order is preserved.
	 */
	public static List<SearchEngineType> getAcceptedSearchEngineTypes(List<SearchEngineType> types, SearchEngineAcceptor[] acceptors) {
		List<SearchEngineType> result = new ArrayList<SearchEngineType>();
		for (SearchEngineType type : types) {
			boolean accepted = true;
			for (SearchEngineAcceptor acceptor : acceptors) {
				accepted &= acceptor.accept(type);
			}
			if (accepted) {
				result.add(type);
			}
		}
		return result;
	}

	public Collection<SearchEngineType> getSupportedSearchEngineTypes(SearchEngineAcceptor acceptor) {
		return getAcceptedSearchEngineTypes(new SearchEngineAcceptor[] {acceptor});
	}

	/**
	 * Builds a new engine, and so a new parser, on every call; the settings supply only the base
	 * address.
	 */
	public SearchEngine get(ISearchEngineSettings settings, SearchEngineType type) {
		return new DirectSearchEngine(type, settings.getSearchEngineAddress());
	}

	/**
	 * Compares the lowercase id such as "google", not the display name, case-sensitively; returns
	 * null for an unknown id. SearchEngineType.readResolve relies on this to map deserialised
	 * types back to these constants.
	 */
	public SearchEngineType getSearchEngineType(String type) {
		for (SearchEngineType engine : types) {
			if (engine.getType().equals(type)) {
				return engine;
			}
		}
		return null;
	}
}
