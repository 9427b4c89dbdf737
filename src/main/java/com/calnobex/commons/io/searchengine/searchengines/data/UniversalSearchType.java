/*
 * Lists the seven kinds of result a universal search can ask for.
 */
package com.calnobex.commons.io.searchengine.searchengines.data;

public enum UniversalSearchType {
	IMAGES, NEWS, VIDEOS, LOCAL, BLOGS, SHOPPING, BOOKS
}
