/*
 * Panel that displays a Google Analytics login, account and profile in a two-column grid of labels
 * and values, with one login or clear button below; the getters let a controller fill the values
 * and attach the button's action.
 */
package com.calnobex.commons.application.modules.googleanalytics.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GoogleAnalyticsPropsPanelView extends LocalizedPanel {

	private final JTextField loginTextField = new JTextField(20);
	private final JLabel accountLabel = new JLabel();
	private final JLabel profileLabel = new JLabel();
	private final JButton loginClearButton = new LocalizedButton(new CommonsStringKey("Login"), "gaLoginClear");

	public GoogleAnalyticsPropsPanelView() {
		super(new BorderLayout());
		// Zero rows lets the grid grow as needed: eight components in two columns make four rows.
		JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
		fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		loginTextField.setName("gaLoginTextField");
		// The login is only displayed here; it cannot be typed in.
		loginTextField.setEditable(false);
		accountLabel.setName("gaAccountLabel");
		profileLabel.setName("gaProfileLabel");
		fields.add(new LocalizedLabel(new CommonsStringKey("Google Analytics login")));
		fields.add(loginTextField);
		fields.add(new LocalizedLabel(new CommonsStringKey("Account")));
		fields.add(accountLabel);
		fields.add(new LocalizedLabel(new CommonsStringKey("Profile")));
		fields.add(profileLabel);
		// An empty label fills the left cell so the button lines up in the value column of the
		// last row.
		fields.add(new JLabel());
		fields.add(loginClearButton);
		// Placed at NORTH, the grid keeps its preferred height instead of stretching to fill the
		// panel.
		add(fields, BorderLayout.NORTH);
	}

	public JTextField getLoginTextField() {
		return loginTextField;
	}

	public JLabel getAccountLabel() {
		return accountLabel;
	}

	public JLabel getProfileLabel() {
		return profileLabel;
	}

	public JButton getLoginClearButton() {
		return loginClearButton;
	}
}
