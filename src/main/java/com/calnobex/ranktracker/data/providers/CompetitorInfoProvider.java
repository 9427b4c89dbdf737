package com.calnobex.ranktracker.data.providers;

import com.calnobex.ranktracker.data.Competitor;

/**
 * Gives the competitor being added or edited.
 */
public interface CompetitorInfoProvider {

	Competitor getCompetitor();

	boolean isInEditMode();
}
