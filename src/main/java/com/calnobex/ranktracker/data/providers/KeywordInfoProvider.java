package com.calnobex.ranktracker.data.providers;

import com.calnobex.ranktracker.data.Keyword;

/**
 * Gives controllers the keyword they show.
 */
public interface KeywordInfoProvider {

	Keyword getKeyword();
}
