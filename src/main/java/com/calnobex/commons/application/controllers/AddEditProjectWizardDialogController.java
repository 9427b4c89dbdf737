/*
 * Abstract wizard dialog, titled "Project", for creating or editing a project. It holds the
 * project being edited and exposes it to the wizard pages through ProjectInfoProvider.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;

public abstract class AddEditProjectWizardDialogController<P extends Project> extends ApplicationWizardDialogController implements ProjectInfoProvider {

	private P project;

	protected AddEditProjectWizardDialogController(Class<? extends WizardPanelController> firstPage, String dialogName) {
		super(firstPage, new CommonsStringKey("Project"), dialogName);
	}

	public P getProject() {
		return project;
	}

	/**
	 * Returns this, so the project can be set in the same expression that obtains the dialog.
	 */
	public AddEditProjectWizardDialogController<P> setProject(P project) {
		this.project = project;
		return this;
	}
}
