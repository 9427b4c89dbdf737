/*
 * Menu bar controller that connects the items of ApplicationMenuBarView to the project actions on
 * the projects tab, to exit, to the about dialog and to the settings dialogs. initController gets
 * the projects tab from the application controller, so the content controller must already exist
 * when the menu bar is created. setProjectActionsEnabled switches the project-dependent items
 * together.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.modules.scheduler.controllers.ScheduledTasksListPanelController;
import com.calnobex.commons.application.modules.trial.controllers.AboutDialogController;
import com.calnobex.commons.application.views.ApplicationMenuBarView;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.mvc.controllers.PresentationController;

import java.awt.event.ActionEvent;

public class ApplicationMenuBarController extends PresentationController {

	protected ApplicationMenuBarView createView() {
		return createApplicationMenuBarView();
	}

	/**
	 * getView casts the view, so any override of this method must return an
	 * ApplicationMenuBarView.
	 */
	protected ApplicationMenuBarView createApplicationMenuBarView() {
		return new ApplicationMenuBarView(this);
	}

	public ApplicationMenuBarView getView() {
		return (ApplicationMenuBarView) super.getView();
	}

	protected void initController() throws Exception {
		final ApplicationControllerImpl<?> applicationController = (ApplicationControllerImpl<?>) getApplicationController();
		final ProjectsTabController projectsTab = applicationController.getProjectsTab();
		getView().getNewProjectMenuItem().addActionListener(new NewProjectAction(projectsTab));
		getView().getOpenProjectMenuItem().addActionListener(new OpenProjectAction(projectsTab));
		getView().getSaveProjectMenuItem().addActionListener(new SaveProjectAction(projectsTab, false));
		getView().getSaveProjectAsMenuItem().addActionListener(new SaveProjectAction(projectsTab, true));
		getView().getCloseProjectMenuItem().addActionListener(new CloseProjectAction(projectsTab));
		// Exit makes the same delegate call, exit(false), as closing the main window.
		getView().getExitMenuItem().addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				applicationController.getDelegate().exit(false);
			}
		});
		getView().getAboutMenuItem().addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				createDialog(AboutDialogController.class).show();
			}
		});
		// The settings items are looked up in the view by these names. The colour, language and
		// miscellaneous actions also receive the application controller.
		getView().getSettingsMenuItem("cacheSettings").addActionListener(new CacheSettingsAction(this));
		getView().getSettingsMenuItem("colorSettings").addActionListener(new ColorSettingsAction(this, applicationController));
		getView().getSettingsMenuItem("languageSettings").addActionListener(new LanguageSettingsAction(this, applicationController));
		getView().getSettingsMenuItem("miscellaneousSettings").addActionListener(new MiscellaneousSettingsAction(this, applicationController));
		getView().getSettingsMenuItem("scheduledTasks").addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				createDialog(ScheduledTasksListPanelController.ScheduledTasksDialogController.class).show();
			}
		});
	}

	/**
	 * Only save, save-as and close are toggled; new, open and exit stay enabled.
	 */
	protected void setProjectActionsEnabled(boolean enabled) {
		getView().getSaveProjectMenuItem().setEnabled(enabled);
		getView().getSaveProjectAsMenuItem().setEnabled(enabled);
		getView().getCloseProjectMenuItem().setEnabled(enabled);
	}
}
