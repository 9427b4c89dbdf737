package com.calnobex.commons.io.pagereader;

/**
 * Makes the page readers of a connection's settings.
 */
public class PageReaderFactory {

	private final IConnectionSettings settings;

	private PageReaderFactory(IConnectionSettings settings) {
		this.settings = settings;
	}

	public static PageReaderFactory getInstance(IConnectionSettings settings) {
		return new PageReaderFactory(settings);
	}

	/** A reader for pages that are not a search engine's. */
	public PageReader createPageReaderForNonSearchEngine() {
		return new PageReader(settings);
	}
}
