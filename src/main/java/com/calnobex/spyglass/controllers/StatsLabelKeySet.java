/*
 * Label text source that reads the keyword panel's current string key on every call. It gives an
 * empty string when the panel has no key.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.gui.locale.keysets.MultiLineLabelStringKeySet;
import com.calnobex.commons.localization.stringkey.StringKey;

class StatsLabelKeySet implements MultiLineLabelStringKeySet {
	private final AnalyzeKeywordPanelController controller;

	StatsLabelKeySet(AnalyzeKeywordPanelController controller) {
		this.controller = controller;
	}

	public String getText() {
		StringKey key = controller.getStringKey();
		return key == null ? "" : key.getString();
	}
}
