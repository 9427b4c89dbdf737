/*
 * Adapts the shared project-selection panel to editing an existing task. The task's saved project
 * file paths decide which table rows are selected, and the selection is written back into the task
 * on collect. Each path becomes a ProjectDescriptor using the application's project file
 * extension. projectsTableModel and projectsPanelView come from the superclass, and createView
 * uses the view only after super.createView has returned.
 */
package com.calnobex.commons.application.modules.scheduler.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.modules.scheduler.data.ProjectDescriptor;
import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;
import com.calnobex.commons.application.modules.scheduler.data.providers.ScheduledTaskSettingsInfoProvider;
import com.calnobex.commons.application.util.ProjectFileFilter;
import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EditScheduledTaskSelectProjectsPanelController extends
		ScheduledTaskSelectProjectsPanelController {

	public EditScheduledTaskSelectProjectsPanelController(boolean singleSelectionMode, boolean showBorder) {
		super(singleSelectionMode, showBorder);
	}
	
	public EditScheduledTaskSelectProjectsPanelController(boolean singleSelectionMode) {
		super(singleSelectionMode);
	}
	
	public EditScheduledTaskSelectProjectsPanelController() {
	}
	
	@Override
	public LocalizedPanel createView() {
		// The listener is added after super.createView so it attaches to the table's selection
		// model from the view that call set up.
		LocalizedPanel result = super.createView();
		projectsPanelView.getProjectsTable().getSelectionModel().addListSelectionListener(new ProjectSelectionListener(this));
		return result;
	}
	
	protected void selectProjects(){
		int flowFlag = ScheduledTasksListPanelController.flowFlag;
		ScheduledTaskSettings settings = this.getProvider(ScheduledTaskSettingsInfoProvider.class).getScheduledTaskSettings();
		
		ProjectFileFilter projectFilter = ((ApplicationControllerImpl)this.getApplicationController()).getProjectFileFilter();
		for (String filePath: (Iterable<String>) settings.getProjectFiles()){
			ProjectDescriptor projectDescriptor = new ProjectDescriptor(filePath, projectFilter.getExtension());
			// Each saved path is marked selected in the table model, and its entry, keyed by the
			// project path, is removed from the scheduled popup menu.
			projectsTableModel.setSelected(projectDescriptor, true);
			projectsPanelView.getScheduledPopupMenu().removeMenuItem(projectDescriptor.getProjectPath());
			if (flowFlag != 0) {
				break;
			}
		}
	}

	
	/**
	 * Returns descriptors for the saved paths in saved order, without checking them against the
	 * table; with a nonzero flowFlag only the first path is returned.
	 */
	protected Collection<ProjectDescriptor> getOtherProjects() {
		int flowFlag = ScheduledTasksListPanelController.flowFlag;
		List<ProjectDescriptor> result = new ArrayList<ProjectDescriptor>();
		ScheduledTaskSettings settings = this.getProvider(ScheduledTaskSettingsInfoProvider.class).getScheduledTaskSettings();
		
		ProjectFileFilter projectFilter = ((ApplicationControllerImpl)this.getApplicationController()).getProjectFileFilter();
		for (String filePath: (Iterable<String>) settings.getProjectFiles()){
			result.add(new ProjectDescriptor(filePath, projectFilter.getExtension()));
			if (flowFlag != 0) {
				break;
			}
		}

		return result;
	}
	
	@Override
	protected void refreshDataProject() {
		int flowFlag = ScheduledTasksListPanelController.flowFlag;
		List<ProjectDescriptor> projectDescriptorsList = new ArrayList<ProjectDescriptor>();
		
		ScheduledTaskSettings settings = this.getProvider(ScheduledTaskSettingsInfoProvider.class).getScheduledTaskSettings();
		
		// Only saved paths that are also among the currently selected table records are kept, in
		// saved order; a saved path not selected in the table is dropped before
		// selectProjectDescriptors runs.
		for (String projectFile : (Iterable<String>) settings.getProjectFiles()) {
			ProjectDescriptor projectDescriptor = findProjectDescriptor(projectsTableModel.getSelectedRecords(), projectFile);
			if (projectDescriptor != null) {
				projectDescriptorsList.add(projectDescriptor);
			}
			if (flowFlag != 0) {
				break;
			}
		}
		
		selectProjectDescriptors(projectDescriptorsList);
	}
	
	/**
	 * Linear search by exact path; returns null when no record matches. path must not be null,
	 * because equals is called on it.
	 */
	private ProjectDescriptor findProjectDescriptor(List<ProjectDescriptor> projectDescriptorList, String path) {
		int flowFlag = ScheduledTasksListPanelController.flowFlag;
		for (ProjectDescriptor current: projectDescriptorList){
			if(path.equals(current.getProjectPath())) {
				return current;
			}
			if (flowFlag != 0) {
				break;
			}
		}
		
		return null;
	}
	
	
	protected void collectData() {
		// Stores the rows selected at collect time, not the saved list read in refreshDataProject.
		updateScheduledTaskWithSelectedProjects(projectsTableModel.getSelectedRecords());
	}
	
}
