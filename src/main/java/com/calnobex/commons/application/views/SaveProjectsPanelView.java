/*
 * Asks which projects to save, with a prompt above a scrollable selectable table of projects and a
 * Select all button below. The table and the button are exposed so a controller can fill and wire
 * them. The BorderLayout leaves a 4-pixel gap between these parts.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.ctable.SelectableTable;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JScrollPane;

public class SaveProjectsPanelView extends LocalizedPanel {

	private final SelectableTable projectsTable = new SelectableTable(new SelectableTableModel());
	private final JButton selectAllButton = new LocalizedButton(new CommonsStringKey("Select all"), "selectAll");

	public SaveProjectsPanelView() {
		super(new BorderLayout(4, 4));
		projectsTable.setName("projectsTable");
		add(new LocalizedLabel(new CommonsStringKey("Save changes to these projects?")), BorderLayout.NORTH);
		JScrollPane scrollPane = new JScrollPane(projectsTable);
		// Gives the scroll pane a preferred size of 360 by 160 pixels, whatever the table's own
		// size.
		scrollPane.setPreferredSize(new Dimension(360, 160));
		add(scrollPane, BorderLayout.CENTER);
		add(selectAllButton, BorderLayout.SOUTH);
	}

	public SelectableTable getProjectsTable() {
		return projectsTable;
	}

	public JButton getSelectAllButton() {
		return selectAllButton;
	}
}
