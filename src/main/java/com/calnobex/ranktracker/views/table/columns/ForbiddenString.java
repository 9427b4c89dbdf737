/*
 * Supplies the localized "Forbidden" text by passing that string key to the
 * CachedLocalizedStringKey base.
 */
package com.calnobex.ranktracker.views.table.columns;

import com.calnobex.commons.localization.util.CachedLocalizedStringKey;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

class ForbiddenString extends CachedLocalizedStringKey {

	ForbiddenString() {
		super(new RankTrackerStringKey("Forbidden"));
	}
}
