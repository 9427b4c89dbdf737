/*
 * Keeps two record lists indexed by where, which must be 0 or 1; any other index throws. A slot's
 * density is the number of records added to it, and repeated additions count each time.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.spyglass.data.AnalyzeRecord;

import java.util.ArrayList;
import java.util.List;

class KeywordStats {
	@SuppressWarnings("unchecked")
	private final List<AnalyzeRecord>[] records = new List[] { new ArrayList<AnalyzeRecord>(), new ArrayList<AnalyzeRecord>() };

	KeywordStats() {
	}

	void incDensity(int where, AnalyzeRecord record) {
		records[where].add(record);
	}

	int getDensity(int where) {
		return records[where].size();
	}

	static List<AnalyzeRecord>[] getRecords(KeywordStats stats) {
		return stats.records;
	}
}
