/*
 * Supplies the localized "Unranked" text by passing that string key to the
 * CachedLocalizedStringKey base.
 */
package com.calnobex.ranktracker.views.table.columns;

import com.calnobex.commons.localization.util.CachedLocalizedStringKey;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

class UnrankedString extends CachedLocalizedStringKey {

	UnrankedString() {
		super(new RankTrackerStringKey("Unranked"));
	}
}
