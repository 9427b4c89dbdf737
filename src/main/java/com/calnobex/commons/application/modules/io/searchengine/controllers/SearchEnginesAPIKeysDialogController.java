/*
 * Runs a dialog for editing the Yahoo application ID kept in the application parameters'
 * search-engine API keys. refreshData copies the stored key into a single text field, and
 * collectData writes the trimmed text back. getKeys fetches the keys object afresh on each call.
 */
package com.calnobex.commons.application.modules.io.searchengine.controllers;

import com.calnobex.commons.application.modules.io.searchengine.data.SearchEnginesAPIKeys;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedTextField;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkCancelDialogController;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class SearchEnginesAPIKeysDialogController extends OkCancelDialogController {

	private final JTextField yahooApiKeyField = new LocalizedTextField(new CommonsStringKey("Yahoo! application ID"), "yahooApiKey");

	public SearchEnginesAPIKeysDialogController() {
		super(new CommonsStringKey("Search engine API keys"), "searchEnginesAPIKeys");
	}

	protected void initController() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		// Twenty-four columns only sets the preferred width of the field; it does not limit the
		// length of the key.
		yahooApiKeyField.setColumns(24);
		panel.add(new LocalizedLabel(new CommonsStringKey("Yahoo! application ID:")));
		panel.add(yahooApiKeyField);
		getView().getContentPane().add(panel, BorderLayout.CENTER);
	}

	protected void refreshData() {
		yahooApiKeyField.setText(getKeys().getYahooApiKey());
	}

	protected void collectData() {
		// Trims the text so stray spaces are not saved; a blank field stores an empty string.
		getKeys().setYahooApiKey(yahooApiKeyField.getText().trim());
	}

	private SearchEnginesAPIKeys getKeys() {
		return getApplicationController().getParameters().getSearchEnginesAPIKeys();
	}
}
