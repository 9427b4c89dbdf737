package com.calnobex.ranktracker.data.providers;

import com.calnobex.ranktracker.data.Keywords;

/**
 * Gives controllers the keywords of the project they work on.
 */
public interface KeywordsInfoProvider {

	Keywords getKeywords();
}
