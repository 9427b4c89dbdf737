package com.calnobex.ranktracker.views.table.columns;

import com.calnobex.commons.localization.util.CachedLocalizedStringKey;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

/**
 * The text of a top change of a site found before and not now.
 */
class LostString extends CachedLocalizedStringKey {

	LostString() {
		super(new RankTrackerStringKey("Lost"));
	}
}
