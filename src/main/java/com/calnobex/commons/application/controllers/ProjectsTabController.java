/*
 * Manages open projects as tabs, keeping the tabs list and the tabbed pane in step so the pane's
 * selected index picks the controller. Opening reads a project file through Database unless a tab
 * already shows that file. Saving writes back to the file or asks for one first, and closing
 * offers to save modified projects before it removes the tab. Whenever tabs are added or removed,
 * setButtonsEnabled switches the application's project actions on or off.
 */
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

public abstract class ProjectsTabController extends PanelController {

	private final JTabbedPane tabbedPane = new JTabbedPane();
	/**
	 * Holds the same order as the pane's tabs, because getCurrentTab treats an index in one as
	 * valid in the other.
	 */
	private final List<ProjectPanelController> tabs = new ArrayList<ProjectPanelController>();

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		panel.setName("projectsTab");
		tabbedPane.setName("projectTabs");
		panel.add(tabbedPane, BorderLayout.CENTER);
		return panel;
	}

	public abstract boolean newProject();

	protected abstract String getTabTitle(Project project);

	protected ApplicationControllerImpl<?> getApplication() {
		return (ApplicationControllerImpl<?>) getApplicationController();
	}

	protected void addTab(ProjectPanelController panel, Project project) {
		panel.setProject(project);
		addSubController(panel, null);
		// The panel joins tabs before its view joins the pane, so when the pane selects it, any
		// getCurrentTab call already finds a matching entry.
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
		// An index of -1 means no tab is selected, for example when none is open, and it gives
		// null.
		return index < 0 ? null : tabs.get(index);
	}

	public ProjectPanelController getTab(File file) {
		for (ProjectPanelController tab : tabs) {
			File loaded = tab.getProject().getLoadedProjectFile();
			// Paths are made absolute and normalized so that a/../p.prj and p.prj in the same
			// folder match, while projects without a file, such as unsaved new ones, are skipped.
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

	public void openProject(File file) throws IOException {
		ProjectPanelController tab = getTab(file);
		// A file that is already open is not read again; its tab is only selected.
		if (tab == null) {
			printProjectLoadingInfo(file, "opening");
			Project project = (Project) new Database(getApplication().getClassMapper(), file).getRootRecord(getApplication().getProjectRecordBeanClass());
			// Recording the file lets saveProject write back to it and lets getTab find this tab
			// later.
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

	public boolean save(Project project, File file) throws IOException {
		// A null file, as with Save As or a project that was never saved, prompts for a file and
		// suggests the project name; cancelling returns false and writes nothing.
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
	 * Returns true when closing may continue: nothing is modified, or the dialog was confirmed and
	 * every chosen project was saved. Cancelling the dialog or any file prompt returns false and
	 * leaves later projects in the list unsaved.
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

	public void setButtonsEnabled() {
		getApplication().setProjectActionsEnabled(!tabs.isEmpty());
	}
}
