/*
 * Lets the user edit a list of seed keywords in a text area, one per line, and keeps that list in
 * step with the shared KeywordSuggestInfoProvider. refreshData loads the provider's initial
 * keywords into the area, joined by newlines. validate rejects input that has no non-blank line,
 * and collectData writes the parsed list back to the provider. validate and collectData both use
 * getKeywords, so they parse the text the same way.
 */
package com.calnobex.commmons.io.suggestors.controllers;

import com.calnobex.commons.application.modules.io.searchengine.controllers.KeywordSuggestInfoProvider;
import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.validation.ValidationException;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SuggestorKeywordsPanelController extends PanelController {

	private final JTextArea keywordsTextArea = new JTextArea(6, 30);

	protected LocalizedPanel createView() {
		keywordsTextArea.setName("seedKeywordsTextArea");
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout(4, 4));
		panel.add(new JScrollPane(keywordsTextArea));
		panel.add(new LocalizedLabel(new CommonsStringKey("Keywords to find suggestions for, one a line:")), BorderLayout.NORTH);
		return panel;
	}

	protected void refreshData() {
		keywordsTextArea.setText(String.join("\n", getProvider(KeywordSuggestInfoProvider.class).getInitialKeywords()));
	}

	protected void validate() throws ValidationException {
		// Blank or whitespace-only text gives an empty list, so the error is attached to the text
		// area.
		if (getKeywords().isEmpty()) {
			throw new LocalizedValidationException(new CommonsStringKey("Type a keyword to find suggestions for"), keywordsTextArea);
		}
	}

	protected void collectData() {
		getProvider(KeywordSuggestInfoProvider.class).setInitialKeywords(getKeywords());
	}

	/**
	 * Splits on newline, trims each line and drops empty ones: "  seo \n\n tools" gives [seo,
	 * tools]. A carriage return left by Windows-style line endings is removed by trim.
	 */
	private List<String> getKeywords() {
		return Arrays.stream(keywordsTextArea.getText().split("\n")).map(String::trim).filter(line -> !line.isEmpty()).collect(Collectors.toList());
	}
}
