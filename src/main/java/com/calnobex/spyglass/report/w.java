package com.calnobex.spyglass.report;

import com.calnobex.spyglass.data.AnalyzeRecord;

/**
 * Picks the backlinks for one list of the report.
 */
abstract class w {
	/** The PageRank from which a page or site counts as highly ranked. */
	static final int HIGH_PAGE_RANK = 4;

	abstract boolean accept(AnalyzeRecord record);
}
