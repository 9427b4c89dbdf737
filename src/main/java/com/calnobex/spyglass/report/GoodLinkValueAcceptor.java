/*
 * Keeps records with a link value at or above the renderer's GOOD_LINK_VALUE threshold.
 */
package com.calnobex.spyglass.report;

import com.calnobex.commons.gui.LinkValueTableCellRenderer;
import com.calnobex.spyglass.data.AnalyzeRecord;

class GoodLinkValueAcceptor extends RecordAcceptor {

	GoodLinkValueAcceptor(SpyGlassReportData reportData) {
	}

	boolean accept(AnalyzeRecord record) {
		Double linkValue = record.getRankingFactorsMap().getLinkValue();
		return linkValue != null && linkValue >= LinkValueTableCellRenderer.GOOD_LINK_VALUE;
	}
}
