package com.calnobex.commons.io.searchengine.analyzers.util;

/**
 * Recognises the resource pages (links, resources) of a site by their names.
 */
public class FilterSiteWithResourcePages {
	/** Words found in the address of a resource page. */
	public static final String[] PAGE_NAMES = {"links", "resources"};
}
