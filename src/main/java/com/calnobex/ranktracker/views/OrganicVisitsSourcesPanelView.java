/*
 * Holds a single traffic-source combo box, left-aligned. Its model starts empty, so the choices
 * must be added through the getter.
 */
package com.calnobex.ranktracker.views;

import com.calnobex.commons.gui.locale.LocalizedComboBox;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.FlowLayout;

import javax.swing.DefaultComboBoxModel;

public class OrganicVisitsSourcesPanelView extends LocalizedPanel {

	private final LocalizedComboBox trafficSourceComboBox = new LocalizedComboBox(new RankTrackerStringKey("Traffic source"), new DefaultComboBoxModel<Object>(), "trafficSource");

	public OrganicVisitsSourcesPanelView() {
		super(new FlowLayout(FlowLayout.LEFT));
		add(trafficSourceComboBox);
	}

	public LocalizedComboBox getTrafficSourceComboBox() {
		return trafficSourceComboBox;
	}
}
