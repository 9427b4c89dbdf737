/*
 * Drops keywords that the application parameters list as stop words.
 */
package com.calnobex.spyglass.report;

import com.calnobex.spyglass.data.KeywordsDensity;
import com.calnobex.spyglass.util.SpyGlassApplicationParameters;

class NonStopWordAcceptor extends KeywordsDensity.Acceptor {

	NonStopWordAcceptor(SpyGlassReportData reportData) {
	}

	public boolean accept(KeywordsDensity density) {
		return !SpyGlassApplicationParameters.getInstance().isStopWord(density.getKeyword());
	}
}
