package com.calnobex.ranktracker.views.table.columns;

import com.calnobex.commons.localization.util.CachedLocalizedStringKey;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

/**
 * The text of a search volume the engine refused to give.
 */
class ForbiddenString extends CachedLocalizedStringKey {

	ForbiddenString() {
		super(new RankTrackerStringKey("Forbidden"));
	}
}
