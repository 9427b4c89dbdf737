package com.calnobex.ranktracker.data.providers;

import com.calnobex.ranktracker.data.Keyword;

import java.util.List;

/**
 * Gives the keywords a wizard works on.
 */
public interface KeywordListInfoProvider {

	List<Keyword> getKeywordList();
}
