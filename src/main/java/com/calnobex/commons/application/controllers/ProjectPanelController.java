/*
 * The panel behind one project tab: an empty border-layout panel for subclasses to fill, together
 * with the project it shows, which ProjectsTabController.addTab sets before the tab is added.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;

public class ProjectPanelController extends PanelController implements ProjectInfoProvider {

	private Project project;

	protected LocalizedPanel createView() {
		return new LocalizedPanel(new BorderLayout());
	}

	public Project getProject() {
		return project;
	}

	void setProject(Project project) {
		this.project = project;
	}
}
