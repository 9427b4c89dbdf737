/*
 * Supplies a competitor together with a flag telling whether edit mode is on.
 */
package com.calnobex.ranktracker.data.providers;

import com.calnobex.ranktracker.data.Competitor;

public interface CompetitorInfoProvider {

	Competitor getCompetitor();

	boolean isInEditMode();
}
