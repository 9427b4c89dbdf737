/*
 * Stacks the key request in one column: message, key label, answer field, the OK and Skip all
 * buttons, and the waiting label, using components inherited from RequestorInfoPanel.
 */
package com.calnobex.commons.application.modules.captcha.views;

import com.calnobex.commons.modules.io.captcha.views.RequestorInfoPanel;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class YahooApiKeyPanelView extends RequestorInfoPanel<Map.Entry<String, String>> {

	private final JLabel keyLabel = new JLabel();

	public YahooApiKeyPanelView() {
		setLayout(new GridLayout(0, 1, 4, 4));
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		add(messageLabel);
		add(keyLabel);
		add(responseTextField);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
		buttons.add(okButton);
		buttons.add(skipAllButton);
		add(buttons);
		add(waitingLabel);
	}

	protected void showData(Map.Entry<String, String> request) {
		// Shows the pair as name, label and a colon; for example, an entry of Search and
		// Application ID gives "Search, Application ID:".
		keyLabel.setText(request.getKey() + ", " + request.getValue() + ":");
	}
}
