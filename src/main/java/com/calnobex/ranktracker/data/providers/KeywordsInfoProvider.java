/*
 * Supplies the keywords container to code that needs it.
 */
package com.calnobex.ranktracker.data.providers;

import com.calnobex.ranktracker.data.Keywords;

public interface KeywordsInfoProvider {

	Keywords getKeywords();
}
