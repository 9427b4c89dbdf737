/*
 * Builds PageReader objects from the one connection settings object held by the factory.
 * getInstance makes a new factory on every call, and both create methods return a reader built
 * from those same settings.
 */
package com.calnobex.commons.io.pagereader;

import com.calnobex.commons.io.pagereader.http.ServerRequestInfo;

public class PageReaderFactory {

	private final IConnectionSettings settings;

	private PageReaderFactory(IConnectionSettings settings) {
		this.settings = settings;
	}

	public static PageReaderFactory getInstance(IConnectionSettings settings) {
		return new PageReaderFactory(settings);
	}

	public PageReader createPageReaderForOurServices(ServerRequestInfo request) {
		return new PageReader(settings);
	}

	public PageReader createPageReaderForNonSearchEngine() {
		return new PageReader(settings);
	}
}
