package com.calnobex.commons.io.searchengine.searchengines.data;

/**
 * Kind of a universal-search result mixed into the organic results.
 */
public enum UniversalSearchType {
	IMAGES, NEWS, VIDEOS, LOCAL, BLOGS, SHOPPING, BOOKS
}
