package com.calnobex.ranktracker.views.table.columns;

import com.calnobex.commons.localization.util.CachedLocalizedStringKey;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

/**
 * The text of a top change of a site found neither now nor before.
 */
class UnrankedString extends CachedLocalizedStringKey {

	UnrankedString() {
		super(new RankTrackerStringKey("Unranked"));
	}
}
