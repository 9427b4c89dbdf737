package com.calnobex.commons.application.modules.io.cache;

import com.calnobex.commons.io.proxifier.IProxifiedConnectionSettings;
import com.calnobex.commons.util.UnicodeURL;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Values looked up per URL: each URL is looked up once, later asks get the value found then
 * (null too). A lookup that fails is not kept.
 *
 * @param <T> value class
 */
public abstract class URLInfoCache<T> {

	private final Map<UnicodeURL, T> values = new HashMap<UnicodeURL, T>();

	/** Looks the value of the URL up. */
	protected abstract T retrieve(IProxifiedConnectionSettings inet, UnicodeURL source) throws IOException, InterruptedException;

	public synchronized T get(IProxifiedConnectionSettings inet, UnicodeURL source) throws IOException, InterruptedException {
		if (!values.containsKey(source)) {
			values.put(source, retrieve(inet, source));
		}
		return values.get(source);
	}
}
