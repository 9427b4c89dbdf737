/*
 * Listens for selection changes in the projects table and shows the selected project's full path
 * as the table's tooltip.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.application.modules.scheduler.data.ProjectDescriptor;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ProjectSelectionListener implements ListSelectionListener {

	private final EditScheduledTaskSelectProjectsPanelController controller;

	public ProjectSelectionListener(EditScheduledTaskSelectProjectsPanelController controller) {
		this.controller = controller;
	}

	public void valueChanged(ListSelectionEvent e) {
		JTable table = controller.projectsPanelView.getProjectsTable();
		// With no row selected, getSelectedRow returns -1 and the tooltip is cleared to null.
		// Otherwise the row's record is cast to ProjectDescriptor, so the model must hold only
		// descriptors.
		table.setToolTipText(table.getSelectedRow() < 0 ? null : ((ProjectDescriptor) controller.projectsTableModel.getRecordAt(table.getSelectedRow())).getProjectPath());
	}
}
