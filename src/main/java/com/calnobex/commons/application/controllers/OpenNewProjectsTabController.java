/*
 * A tab controller in which each project opens in a tab of the panel class given at construction.
 * newProject builds an empty project bean by reflection, lets the add/edit wizard fill it, and
 * adds a tab only when OK is pressed. The base class's openProject reaches createTab through
 * createProjectTab.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.data.field.Field;

import javax.swing.JOptionPane;

public abstract class OpenNewProjectsTabController<C extends ProjectPanelController, P extends Project> extends ProjectsTabController {

	private final Class<C> panelClass;

	protected OpenNewProjectsTabController(Class<C> panelClass) {
		this.panelClass = panelClass;
	}

	protected abstract Field<? extends Project, ?> getProjectNameField();

	protected abstract Class<? extends AddEditProjectWizardDialogController<P>> getAddEditProjectDialogControllerClass();

	protected String getTabTitle(Project project) {
		Object name = getProjectNameField().getObject(project);
		// A null name gives an empty title instead of the text "null".
		return name == null ? "" : name.toString();
	}

	@SuppressWarnings("unchecked")
	public boolean newProject() {
		P project;
		try {
			// Requires an accessible no-argument constructor on the application's project bean
			// class, and any reflective failure becomes an IllegalStateException.
			project = (P) getApplication().getProjectRecordBeanClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		AddEditProjectWizardDialogController<P> dialog = createDialog(getAddEditProjectDialogControllerClass());
		dialog.setProject(project);
		if (dialog.show() != JOptionPane.OK_OPTION) {
			return false;
		}
		createTab(dialog.getProject());
		setButtonsEnabled();
		return true;
	}

	public void createTab(P project) {
		addTab(instantiate(panelClass), project);
	}

	@SuppressWarnings("unchecked")
	protected ProjectPanelController createProjectTab(Project project) {
		// addTab selects the new tab, so getCurrentTab returns the panel that was just created.
		createTab((P) project);
		return getCurrentTab();
	}

	@SuppressWarnings("unchecked")
	public C getCurrentProjectPanelController() {
		return (C) getCurrentTab();
	}
}
