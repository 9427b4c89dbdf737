/*
 * Abstract base for a table of project files that a scheduled task can be tied to. refreshData
 * gathers the projects open in the application tabs plus those a subclass supplies. It then fills
 * a right-click menu with project paths used by any task in the scheduled list that are not yet in
 * the table, and choosing one adds that path while keeping the current selection. Subclasses
 * decide which rows start selected and can write a selection into the task through the protected
 * helpers. The shared descriptor list backs the table model and decides which paths count as
 * already listed.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.modules.scheduler.data.ProjectDescriptor;
import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;
import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTaskSettingsInfoProvider;
import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTasksListInfoProvider;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public abstract class ScheduledTaskSelectProjectsPanelController extends PanelController {

	protected final ProjectsPanelView projectsPanelView = new ProjectsPanelView();
	protected final ProjectsTableModel projectsTableModel = new ProjectsTableModel();
	private final List<ProjectDescriptor> projects = new ArrayList<ProjectDescriptor>();

	/**
	 * Single selection mode limits the table to one row; otherwise any set of row ranges can be
	 * selected.
	 */
	public ScheduledTaskSelectProjectsPanelController(boolean singleSelectionMode, boolean showBorder) {
		projectsPanelView.projectsTable.setModel(projectsTableModel);
		projectsPanelView.projectsTable.setSelectionMode(singleSelectionMode ? ListSelectionModel.SINGLE_SELECTION : ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	public ScheduledTaskSelectProjectsPanelController(boolean singleSelectionMode) {
		this(singleSelectionMode, false);
	}

	public ScheduledTaskSelectProjectsPanelController() {
		this(false);
	}

	/**
	 * Called near the end of refreshData, after the table and menu are rebuilt, to choose which
	 * rows start selected.
	 */
	protected abstract void selectProjects();

	/**
	 * Extra projects merged in after the open ones; an entry whose path is already listed is
	 * skipped.
	 */
	protected abstract Collection<ProjectDescriptor> getOtherProjects();

	/**
	 * Hook run last in refreshData; it does nothing by default.
	 */
	protected void refreshDataProject() {
	}

	protected LocalizedPanel createView() {
		return projectsPanelView;
	}

	/**
	 * The display name drops the application's project extension. Equality depends only on the
	 * path, so two descriptors for the same path are equal.
	 */
	private ProjectDescriptor descriptor(String path) {
		return new ProjectDescriptor(path, ((ApplicationControllerImpl<?>) getApplicationController()).getProjectFileFilter().getExtension());
	}

	protected void refreshData() {
		// The list is rebuilt from scratch on every refresh, so a project added earlier from the
		// menu stays only if one of the sources below supplies it again.
		projects.clear();
		for (ProjectPanelController tab : ((ApplicationControllerImpl<?>) getApplicationController()).getProjectsTab().getTabs()) {
			File file = tab.getProject().getLoadedProjectFile();
			// Tabs whose project has no loaded file are skipped, since there is no path to
			// schedule.
			if (file != null) {
				projects.add(descriptor(file.getPath()));
			}
		}
		for (ProjectDescriptor other : getOtherProjects()) {
			if (!projects.contains(other)) {
				projects.add(other);
			}
		}
		// All rows start unselected, and selectProjects sets the selection afterwards.
		projectsTableModel.setData(projects, false);
		ScheduledPopupMenu menu = projectsPanelView.scheduledPopupMenu;
		// The menu is emptied first so that paths which have since joined the table do not linger.
		menu.removeAll();
		for (ScheduledTaskSettings task : getProvider(ScheduledTasksListInfoProvider.class).getScheduledTasksList()) {
			for (final String path : task.getProjectFiles()) {
				if (!projects.contains(descriptor(path))) {
					// A path used by several tasks would otherwise get one item per task. Removing
					// any item with that name first leaves a single entry, so two tasks using the
					// same path give one menu item.
					menu.removeMenuItem(path);
					JMenuItem item = menu.add(path);
					item.setName(path);
					item.addActionListener(e -> addProject(path));
				}
			}
		}
		selectProjects();
		refreshDataProject();
	}

	/**
	 * Adds a path picked from the menu. The selection is read before setData replaces the rows so
	 * it can be restored along with the new project: with rows A and B and A selected, adding C
	 * leaves A and C selected. The path's menu item is then removed, since the path is now in the
	 * table.
	 */
	private void addProject(String path) {
		List<?> selected = projectsTableModel.getSelectedRecords();
		projects.add(descriptor(path));
		projectsTableModel.setData(projects, project -> project.equals(descriptor(path)) || selected.contains(project));
		projectsPanelView.scheduledPopupMenu.removeMenuItem(path);
	}

	protected void selectProjectDescriptors(List<ProjectDescriptor> projects) {
		// Clears the selection first so the result matches the given list exactly. Rows are
		// compared with ProjectDescriptor.equals, that is, by path.
		projectsPanelView.projectsTable.clearSelection();
		for (int row = 0; row < projectsTableModel.getRowCount(); row++) {
			if (projects.contains(projectsTableModel.getRecordAt(row))) {
				projectsPanelView.projectsTable.addRowSelectionInterval(row, row);
			}
		}
	}

	protected void updateScheduledTaskWithSelectedProjects(List<ProjectDescriptor> projects) {
		// Overwrites the task's project paths with the given descriptors' paths in list order; an
		// empty list leaves the task with none.
		ScheduledTaskSettings settings = getProvider(ScheduledTaskSettingsInfoProvider.class).getScheduledTaskSettings();
		settings.getProjectFiles().clear();
		for (ProjectDescriptor project : projects) {
			settings.getProjectFiles().add(project.getProjectPath());
		}
	}

	/**
	 * View holding the projects table in a scroll pane, with the scheduled-paths menu set as the
	 * table's popup.
	 */
	public static class ProjectsPanelView extends LocalizedPanel {

		private final JTable projectsTable = new JTable();
		private final ScheduledPopupMenu scheduledPopupMenu = new ScheduledPopupMenu();

		ProjectsPanelView() {
			super(new BorderLayout());
			projectsTable.setName("taskProjects");
			projectsTable.setComponentPopupMenu(scheduledPopupMenu);
			add(new JScrollPane(projectsTable), BorderLayout.CENTER);
		}

		public JTable getProjectsTable() {
			return projectsTable;
		}

		public ScheduledPopupMenu getScheduledPopupMenu() {
			return scheduledPopupMenu;
		}
	}

	public static class ScheduledPopupMenu extends JPopupMenu {

		/**
		 * Removes every item whose component name equals the given path; refreshData names each
		 * item after its path. The loop runs over the array returned by getComponents, so removing
		 * items while looping does not skip any.
		 */
		public void removeMenuItem(String name) {
			for (Component item : getComponents()) {
				if (name.equals(item.getName())) {
					remove(item);
				}
			}
		}
	}

	public static class ProjectsTableModel extends SelectableTableModel {

		/**
		 * Selects or deselects every row whose descriptor has the same path as the given one.
		 */
		public void setSelected(ProjectDescriptor project, boolean select) {
			for (int row = 0; row < getRowCount(); row++) {
				if (getRecordAt(row).equals(project)) {
					setSelected(row, select);
				}
			}
		}
	}
}
