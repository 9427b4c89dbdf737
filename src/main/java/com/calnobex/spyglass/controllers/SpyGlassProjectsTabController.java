/*
 * Manages the open project tabs: starting a project through one of several wizards, adding many
 * projects at once, and listing the files of loaded projects. Each of these paths ends by creating
 * a tab for the new project and refreshing button states through inherited helpers. The
 * single-project path also asks, after creation, whether to update every backlink row of the new
 * project. The domain field serves as the project name.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.AddEditProjectWizardDialogController;
import com.calnobex.commons.application.controllers.OpenNewProjectsTabController;
import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.gui.locale.LocalizedOptionPane;
import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.spyglass.controllers.newproject.SpyGlassAddProjectAnalyzeBacklinkWizardDialogController;
import com.calnobex.spyglass.controllers.newproject.SpyGlassAddProjectImportBacklinkWizardDialogController;
import com.calnobex.spyglass.controllers.newproject.SpyGlassAddProjectWizardDialogController;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import javax.swing.JOptionPane;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class SpyGlassProjectsTabController extends OpenNewProjectsTabController<SpyGlassProjectPanelController, SpyGlassProject> {
	
	/**
	 * Resource key for the question asked after a new project is created. It is decoded with the
	 * mask cycle below.
	 */
	private static final String CONFIRM_KEY = decode("");

	// Resource keys are stored XOR-encoded and decoded once on class load.
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// Masks repeat every five characters. For example, index 6 gives 6 % 5 = 1, so it uses
			// mask 79.
			switch (i % 5) {
				case 0:
					mask = 74;
					break;
				case 1:
					mask = 79;
					break;
				case 2:
					mask = 97;
					break;
				case 3:
					mask = 35;
					break;
				default:
					mask = 12;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	public SpyGlassProjectsTabController() {
		super(SpyGlassProjectPanelController.class);
	}

	protected Field<? extends Project, ?> getProjectNameField() {
		return SpyGlassProject.PROPERTY_DOMAIN;
	}
	
	protected Class<SpyGlassAddProjectWizardDialogController> getAddEditProjectDialogControllerClass() {
		return SpyGlassAddProjectWizardDialogController.class;
	}

	@Override
	protected void refreshData() {}
	
	@Override
	public boolean newProject() {
		// The user is asked only when the inherited creation reports success. The result is
		// returned unchanged whatever the user answers.
		boolean newProject = super.newProject();
		if(newProject) {
			int confirm = LocalizedOptionPane.showConfirmDialog(getWindowController().getWindowView(), new BundleOptionPaneStringKeySet(new SpyGlassStringKey(CONFIRM_KEY)), JOptionPane.YES_NO_OPTION); 
			// JOptionPane.OK_OPTION and YES_OPTION share the value 0, so a Yes answer runs the
			// update of all backlink rows in the newly current project.
			if(confirm == JOptionPane.OK_OPTION) {
				getCurrentProjectPanelController().getProjectTabController().getBackLinksPanelController().updateAllRows();
			}
			
		}
		return newProject;
	}
	
	public void newProjectsBunch() {
		SpyGlassAddProjectsBunchWizardDialogController dialog = createDialog(SpyGlassAddProjectsBunchWizardDialogController.class);
		if (dialog.show() == JOptionPane.OK_OPTION) {
			SpyGlassProject[] newProjects = dialog.getSpyGlassProjects();
			
			for (SpyGlassProject project : newProjects) {
				// Projects whose domain is null get no tab. Button states are refreshed after each
				// tab is added.
				if (project.getDomain() != null) {
					createTab(project);
					setButtonsEnabled();
				}
			}
		}
	}
	
	public void newProjectAnalyseBackLins() {
		showWizard(SpyGlassAddProjectAnalyzeBacklinkWizardDialogController.class);
	}
	
	public void newProjectImportBacklinks() {
		showWizard(SpyGlassAddProjectImportBacklinkWizardDialogController.class);
	}
	
	private void showWizard(Class<? extends AddEditProjectWizardDialogController<SpyGlassProject>> wizardClass ) {
		SpyGlassProject project = null;
		try {
			// A fresh project of the application's record bean class is created by reflection. Any
			// failure is rethrown unchecked, so the wizard does not open.
			project = ((SpyGlassApplicationController)getApplicationController()).getProjectRecordBeanClass().newInstance();;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		
		AddEditProjectWizardDialogController dialog = createDialog(wizardClass);
		dialog.setProject(project);
		
		// On cancel the created project is dropped and no tab is added.
		if (dialog.show() == JOptionPane.OK_OPTION) {
			SpyGlassProject newProject = (SpyGlassProject) dialog.getProject();
			createTab(newProject);
			setButtonsEnabled();
		}
	}
	
	/**
	 * Collects the absolute paths of the files behind open projects. Projects with no loaded file
	 * are left out, and the set drops duplicate paths. An empty set means no tab has a loaded
	 * file.
	 */
	public Set<String> getProjectPaths() {
		Set<String> result = new HashSet<String> ();
		for (ProjectPanelController	controller : getTabs()) {
			SpyGlassProject project = (SpyGlassProject) controller.getProject();
			File loadedProjectFile = project.getLoadedProjectFile();
			if (loadedProjectFile != null) {
				result.add(loadedProjectFile.getAbsolutePath());
			}
		}
		return result;
	}

}
