package com.calnobex.ranktracker.data;

import com.calnobex.commons.data.RecordList;

/**
 * The competitor sites of a project.
 */
public class CompetitorsList extends RecordList<RankTrackerProject, Competitor> {

	private static final long serialVersionUID = 1L;

	public CompetitorsList(RankTrackerProject parent) {
		super(parent);
	}

	/** A new competitor of this list, not yet added to it. */
	public Competitor createCompetitor() {
		return new Competitor(this);
	}
}
