package com.calnobex.spyglass.report;

import com.calnobex.commons.data.field.types.URLType;
import com.calnobex.spyglass.data.AnalyzeRecord;

class cb extends w {
	private final String[] words;

	cb(SpyGlassReportData reportData, String[] words, Object unused) {
		this.words = words;
	}

	boolean accept(AnalyzeRecord record) {
		for (String word : words) {
			if (URLType.CONTAINS_OPERATION.accept(record.getPage(), word)) {
				return true;
			}
		}
		return false;
	}
}
