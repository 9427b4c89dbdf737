/*
 * Single-column panel showing a localized caption above a label that setLicenseName fills with the
 * license type name.
 */
package com.calnobex.commons.application.modules.trial.views;

import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.StringKey;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class LicensePanelView extends LocalizedPanel {

	private final JLabel licenseLabel = new JLabel();

	public LicensePanelView(StringKey caption) {
		// Zero rows lets the grid grow as components are added, with 8-pixel gaps and 16-pixel
		// margins.
		super(new GridLayout(0, 1, 0, 8));
		setName("licensePanel");
		setBorder(BorderFactory.createEmptyBorder(16, 16, 16, 16));
		add(new LocalizedLabel(caption));
		licenseLabel.setName("licenseType");
		add(licenseLabel);
	}

	public void setLicenseName(String name) {
		licenseLabel.setText(name);
	}
}
