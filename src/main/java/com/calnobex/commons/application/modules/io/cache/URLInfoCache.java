/*
 * Per-URL memo of values a subclass retrieves: get calls retrieve once for each URL and afterwards
 * returns the stored value.
 */
package com.calnobex.commons.application.modules.io.cache;

import com.calnobex.commons.io.proxifier.IProxifiedConnectionSettings;
import com.calnobex.commons.util.UnicodeURL;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class URLInfoCache<T> {

	private final Map<UnicodeURL, T> values = new HashMap<UnicodeURL, T>();

	protected abstract T retrieve(IProxifiedConnectionSettings inet, UnicodeURL source) throws IOException, InterruptedException;

	/**
	 * Synchronized, so concurrent callers wait while one retrieval runs and a URL is fetched once.
	 */
	public synchronized T get(IProxifiedConnectionSettings inet, UnicodeURL source) throws IOException, InterruptedException {
		// containsKey rather than a null check, so a null result is cached too; a thrown exception
		// stores nothing, and the next call retries.
		if (!values.containsKey(source)) {
			values.put(source, retrieve(inet, source));
		}
		return values.get(source);
	}
}
