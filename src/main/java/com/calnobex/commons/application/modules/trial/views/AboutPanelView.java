/*
 * Single-column panel with labels for the application name and license type, filled through
 * setters, plus a product link added on request.
 */
package com.calnobex.commons.application.modules.trial.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedURLLabel;
import com.calnobex.commons.gui.locale.keysets.URLLabelStringKeySet;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class AboutPanelView extends LocalizedPanel {

	private final JLabel nameLabel = new JLabel();
	private final JLabel licenseLabel = new JLabel();

	public AboutPanelView() {
		// Zero rows lets the grid add one row per component, with 8 pixels between rows inside a
		// 16-pixel empty margin.
		super(new GridLayout(0, 1, 0, 8));
		setName("aboutPanel");
		setBorder(BorderFactory.createEmptyBorder(16, 16, 16, 16));
		nameLabel.setName("applicationName");
		licenseLabel.setName("licenseType");
		add(nameLabel);
		add(licenseLabel);
	}

	public void setApplicationName(String name) {
		nameLabel.setText(name);
	}

	public void setLicenseName(String name) {
		licenseLabel.setText(name);
	}

	public void setProductLink(URLLabelStringKeySet keySet) {
		// Each call appends a new link label below the others rather than replacing an existing
		// one.
		LocalizedURLLabel link = new LocalizedURLLabel(keySet);
		link.setName("productLink");
		add(link);
	}
}
