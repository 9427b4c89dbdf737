package com.calnobex.spyglass.controllers;

import com.calnobex.spyglass.data.AnalyzeRecord;

import java.util.ArrayList;
import java.util.List;

class wd {
	@SuppressWarnings("unchecked")
	private final List<AnalyzeRecord>[] records = new List[] { new ArrayList<AnalyzeRecord>(), new ArrayList<AnalyzeRecord>() };

	wd(Object unused) {
	}

	void incDensity(int where, AnalyzeRecord record) {
		records[where].add(record);
	}

	int getDensity(int where) {
		return records[where].size();
	}

	static List<AnalyzeRecord>[] a(wd stats) {
		return stats.records;
	}
}
