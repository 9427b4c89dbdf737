/*
 * Project dialog panel with one labelled text field for the website address. The label and field
 * are stacked in a one-column grid with 4-pixel gaps, inside an 8-pixel empty border.
 */
package com.calnobex.ranktracker.views;

import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RankTrackerAddEditProjectPanelView extends LocalizedPanel {

	private final JTextField websiteTextField = new JTextField();

	public RankTrackerAddEditProjectPanelView() {
		super(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		websiteTextField.setName("websiteTextField");
		JPanel fields = new JPanel(new GridLayout(0, 1, 4, 4));
		fields.add(new LocalizedLabel(new RankTrackerStringKey("Address of the web site:")));
		fields.add(websiteTextField);
		// Placed NORTH, so the field keeps its preferred height and the extra space falls below
		// it.
		add(fields, BorderLayout.NORTH);
	}

	public JTextField getWebsiteTextField() {
		return websiteTextField;
	}
}
