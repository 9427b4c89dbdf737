/*
 * Shows every publishing profile as a selectable table row and keeps the checked rows in step with
 * the profile names stored in the task settings. refreshData reads the full profile list and the
 * task's names from their providers, and collectData writes the selection back into the task.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.application.modules.report.props.data.PublishingProfile;
import com.calnobex.commons.application.modules.report.props.data.PublishingProfilesList;
import com.calnobex.commons.application.modules.report.props.data.providers.PublishingProfilesListInfoProvider;
import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTaskSettingsInfoProvider;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;

public class PublishReportSelectProfilesForTaskPanelController extends PanelController {

	private final SelectableTableModel profiles = new SelectableTableModel();

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		JTable table = new JTable(profiles);
		table.setName("taskProfiles");
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
		return panel;
	}

	private PublishingProfilesList getProfiles() {
		return getProvider(PublishingProfilesListInfoProvider.class).getPublishingProfilesList();
	}

	protected void refreshData() {
		List<String> names = new ArrayList<String>();
		for (PublishingProfile profile : getProfiles()) {
			names.add(profile.getName());
		}
		// A row starts selected when its name is already in the task's list. A stored name that is
		// no longer among the profiles gets no row.
		profiles.setData(names, getNames()::contains);
	}

	private List<String> getNames() {
		return getProvider(ScheduledTaskSettingsInfoProvider.class).getScheduledTaskSettings().getPublishingProfiles();
	}

	@SuppressWarnings("unchecked")
	protected void collectData() {
		List<String> selected = profiles.getSelectedRecords();
		// The task's list is cleared and refilled in place because the settings offer no setter
		// for it.
		getNames().clear();
		getNames().addAll(selected);
	}
}
