/*
 * Exposes a constant array of two page names, links and resources.
 */
package com.calnobex.commons.io.searchengine.analyzers.util;

public class FilterSiteWithResourcePages {
	public static final String[] PAGE_NAMES = {"links", "resources"};
}
