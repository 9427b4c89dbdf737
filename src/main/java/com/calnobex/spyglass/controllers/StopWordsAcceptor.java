/*
 * Keyword density filter. With the hide stop words box unchecked, every keyword passes. When it is
 * checked, only keywords that the global parameters do not treat as stop words pass.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.spyglass.data.KeywordsDensity;
import com.calnobex.spyglass.util.SpyGlassApplicationParameters;
import com.calnobex.spyglass.views.AnalyzeKeywordPanelView;

class StopWordsAcceptor extends KeywordsDensity.Acceptor {
	private final AnalyzeKeywordPanelController controller;

	StopWordsAcceptor(AnalyzeKeywordPanelController controller) {
		this.controller = controller;
	}

	public boolean accept(KeywordsDensity density) {
		return !((AnalyzeKeywordPanelView) controller.getView()).getHideStopWordsCheckBox().isSelected()
				|| !SpyGlassApplicationParameters.getInstance().isStopWord(density.getKeyword());
	}
}
