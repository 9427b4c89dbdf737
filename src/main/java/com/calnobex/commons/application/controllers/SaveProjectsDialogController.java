/*
 * An OK/Cancel dialog that offers modified projects for saving. The caller sets projects, the
 * SaveProjectsPanelController content pane lists them, and that panel's collectData stores the
 * chosen subset in projectsToSave for the caller to read after OK.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkCancelDialogController;

import java.util.List;

public class SaveProjectsDialogController extends OkCancelDialogController {

	private List<Project> projects;
	/**
	 * Stays null until the panel collects its data.
	 */
	private List<Project> projectsToSave;

	public SaveProjectsDialogController() {
		super(new CommonsStringKey("Save projects"), "saveProjects");
	}

	protected void initController() throws Exception {
		setContentPane(SaveProjectsPanelController.class);
	}

	public List<Project> getProjects() {
		return projects;
	}

	void setProjects(List<Project> projects) {
		this.projects = projects;
	}

	public List<Project> getProjectsToSave() {
		return projectsToSave;
	}

	void setProjectsToSave(List<Project> projectsToSave) {
		this.projectsToSave = projectsToSave;
	}
}
