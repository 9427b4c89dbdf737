/*
 * Keeps records whose page URL contains at least one of the given words, as tested by
 * URLType.CONTAINS_OPERATION; an empty word array keeps none.
 */
package com.calnobex.spyglass.report;

import com.calnobex.commons.data.field.types.URLType;
import com.calnobex.spyglass.data.AnalyzeRecord;

class PageWordsAcceptor extends RecordAcceptor {
	private final String[] words;

	PageWordsAcceptor(SpyGlassReportData reportData, String[] words) {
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
