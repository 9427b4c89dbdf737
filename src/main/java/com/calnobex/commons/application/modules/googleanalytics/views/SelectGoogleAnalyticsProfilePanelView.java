/*
 * Panel with an account combo box and a profile combo box, each on its own labelled row, which a
 * controller fills through the getters.
 */
package com.calnobex.commons.application.modules.googleanalytics.views;

import com.calnobex.commons.gui.locale.LocalizedComboBox;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

public class SelectGoogleAnalyticsProfilePanelView extends LocalizedPanel {

	/**
	 * Each combo box starts with its own empty DefaultComboBoxModel of Object items, so its
	 * entries come only from whoever fills it; the key given is empty.
	 */
	private final LocalizedComboBox accountComboBox = new LocalizedComboBox(new CommonsStringKey(""), new DefaultComboBoxModel<Object>(), "gaAccount");
	private final LocalizedComboBox profileComboBox = new LocalizedComboBox(new CommonsStringKey(""), new DefaultComboBoxModel<Object>(), "gaProfile");

	public SelectGoogleAnalyticsProfilePanelView() {
		super(new BorderLayout());
		// Two by two: labels on the left, combo boxes on the right; at NORTH the grid keeps its
		// preferred height.
		JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
		fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		fields.add(new LocalizedLabel(new CommonsStringKey("Account")));
		fields.add(accountComboBox);
		fields.add(new LocalizedLabel(new CommonsStringKey("Profile")));
		fields.add(profileComboBox);
		add(fields, BorderLayout.NORTH);
	}

	public LocalizedComboBox getAccountComboBox() {
		return accountComboBox;
	}

	public LocalizedComboBox getProfileComboBox() {
		return profileComboBox;
	}
}
