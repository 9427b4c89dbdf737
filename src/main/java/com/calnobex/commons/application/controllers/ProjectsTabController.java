package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

/**
 * The projects tab: one tab per open project; opens, saves and closes them.
 */
public abstract class ProjectsTabController extends PanelController {

	private final JTabbedPane tabbedPane = new JTabbedPane();
	private final List<ProjectPanelController> tabs = new ArrayList<ProjectPanelController>();

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		panel.setName("projectsTab");
		tabbedPane.setName("projectTabs");
		panel.add(tabbedPane, BorderLayout.CENTER);
		return panel;
	}

	/**
	 * Creates a project through the program's new-project wizard; true when one was created.
	 */
	public abstract boolean newProject();

	protected abstract String getTabTitle(Project project);

	protected ApplicationControllerImpl<?> getApplication() {
		return (ApplicationControllerImpl<?>) getApplicationController();
	}

	/**
	 * Shows the project in a new tab, inside the given panel controller, and selects it.
	 */
	protected void addTab(ProjectPanelController panel, Project project) {
		panel.setProject(project);
		addSubController(panel, null);
		tabs.add(panel);
		tabbedPane.addTab(getTabTitle(project), panel.getView());
		tabbedPane.setSelectedComponent(panel.getView());
	}

	protected abstract ProjectPanelController createProjectTab(Project project);

	public List<ProjectPanelController> getTabs() {
		return tabs;
	}

	public ProjectPanelController getCurrentTab() {
		int index = tabbedPane.getSelectedIndex();
		return index < 0 ? null : tabs.get(index);
	}

	public ProjectPanelController getTab(File file) {
		for (ProjectPanelController tab : tabs) {
			File loaded = tab.getProject().getLoadedProjectFile();
			if (loaded != null && loaded.toPath().toAbsolutePath().normalize().equals(file.toPath().toAbsolutePath().normalize())) {
				return tab;
			}
		}
		return null;
	}

	public void openProject() {
		JFileChooser chooser = new JFileChooser();
		chooser.setFileFilter(getApplication().getProjectFileFilter());
		if (chooser.showOpenDialog(getWindowController().getWindowView()) == JFileChooser.APPROVE_OPTION) {
			try {
				openProject(chooser.getSelectedFile());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * Opens the project file in its own tab, or selects its tab where it is open already.
	 */
	public void openProject(File file) throws IOException {
		ProjectPanelController tab = getTab(file);
		if (tab == null) {
			printProjectLoadingInfo(file, "opening");
			Project project = (Project) new Database(getApplication().getClassMapper(), file).getRootRecord(getApplication().getProjectRecordBeanClass());
			project.setLoadedProjectFile(file);
			tab = createProjectTab(project);
			setButtonsEnabled();
		}
		tabbedPane.setSelectedComponent(tab.getView());
	}

	public static void printProjectLoadingInfo(File file, String info) {
		System.out.println(file.getAbsolutePath() + ": " + info);
	}

	public void saveProject() throws IOException {
		ProjectPanelController tab = getCurrentTab();
		if (tab != null) {
			save(tab.getProject(), tab.getProject().getLoadedProjectFile());
		}
	}

	public void saveProjectAs() throws IOException {
		ProjectPanelController tab = getCurrentTab();
		if (tab != null) {
			save(tab.getProject(), null);
		}
	}

	/**
	 * Saves the project to the given file, or to a file the user chooses where none is given.
	 * Returns false when the user cancelled the choice.
	 */
	public boolean save(Project project, File file) throws IOException {
		if (file == null) {
			JFileChooser chooser = new JFileChooser();
			chooser.setFileFilter(getApplication().getProjectFileFilter());
			chooser.setSelectedFile(new File(project.getProjectName()));
			if (chooser.showSaveDialog(getWindowController().getWindowView()) != JFileChooser.APPROVE_OPTION) {
				return false;
			}
			file = getApplication().getProjectFileFilter().withExtension(chooser.getSelectedFile());
		}
		Database.save(project, file);
		project.setLoadedProjectFile(file);
		return true;
	}

	/**
	 * Closes the current project, once the user has saved it or let it go where it was modified.
	 */
	public void closeProject() throws IOException {
		ProjectPanelController tab = getCurrentTab();
		if (tab != null && saveModified(Collections.singletonList(tab))) {
			tabbedPane.remove(tab.getView());
			tabs.remove(tab);
			removeSubController(tab);
			setButtonsEnabled();
		}
	}

	/**
	 * Asks which of the modified projects among the tabs to save, and saves them.
	 * Returns false when the user cancelled.
	 */
	public boolean saveModified(List<ProjectPanelController> closing) throws IOException {
		List<Project> modified = new ArrayList<Project>();
		for (ProjectPanelController tab : closing) {
			if (tab.getProject().isModified()) {
				modified.add(tab.getProject());
			}
		}
		if (modified.isEmpty()) {
			return true;
		}
		SaveProjectsDialogController dialog = createDialog(SaveProjectsDialogController.class);
		dialog.setProjects(modified);
		if (dialog.show() != JOptionPane.OK_OPTION) {
			return false;
		}
		for (Project project : dialog.getProjectsToSave()) {
			if (!save(project, project.getLoadedProjectFile())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Enables the project actions of the window where a project is open.
	 */
	public void setButtonsEnabled() {
		getApplication().setProjectActionsEnabled(!tabs.isEmpty());
	}
}
