/*
 * Supplies a list of keywords to code that works on several.
 */
package com.calnobex.ranktracker.data.providers;

import com.calnobex.ranktracker.data.Keyword;

import java.util.List;

public interface KeywordListInfoProvider {

	List<Keyword> getKeywordList();
}
