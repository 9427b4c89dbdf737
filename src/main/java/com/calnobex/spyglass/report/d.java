package com.calnobex.spyglass.report;

import com.calnobex.spyglass.data.KeywordsDensity;
import com.calnobex.spyglass.util.SpyGlassApplicationParameters;

class d extends KeywordsDensity.Acceptor {

	d(SpyGlassReportData reportData, Object unused) {
	}

	public boolean accept(KeywordsDensity density) {
		return !SpyGlassApplicationParameters.getInstance().isStopWord(density.getKeyword());
	}
}
