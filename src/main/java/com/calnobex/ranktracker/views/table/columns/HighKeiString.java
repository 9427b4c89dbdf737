package com.calnobex.ranktracker.views.table.columns;

import com.calnobex.commons.localization.util.CachedLocalizedStringKey;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

/**
 * The text of a top change of a site found now and not in the check before.
 */
class HighKeiString extends CachedLocalizedStringKey {

	HighKeiString() {
		super(new RankTrackerStringKey("Entered"));
	}
}
