/*
 * Keeps records whose Alexa rank is at most the renderer's GOOD_RANK threshold.
 */
package com.calnobex.spyglass.report;

import com.calnobex.commons.gui.renderers.AlexaRankTableCellRenderer;
import com.calnobex.spyglass.data.AnalyzeRecord;

class GoodAlexaRankAcceptor extends RecordAcceptor {

	GoodAlexaRankAcceptor(SpyGlassReportData reportData) {
	}

	boolean accept(AnalyzeRecord record) {
		return record.getAlexaRank() <= AlexaRankTableCellRenderer.GOOD_RANK;
	}
}
