/*
 * Supplies a single keyword to code that works on one.
 */
package com.calnobex.ranktracker.data.providers;

import com.calnobex.ranktracker.data.Keyword;

public interface KeywordInfoProvider {

	Keyword getKeyword();
}
