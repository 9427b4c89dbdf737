/*
 * Base for report filters on backlink records; HIGH_PAGE_RANK, set to 4, is the shared threshold
 * used by both page rank acceptors.
 */
package com.calnobex.spyglass.report;

import com.calnobex.spyglass.data.AnalyzeRecord;

abstract class RecordAcceptor {
	static final int HIGH_PAGE_RANK = 4;

	abstract boolean accept(AnalyzeRecord record);
}
