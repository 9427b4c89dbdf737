/*
 * Panel for one open project. It hosts the project tab controller in its centre and serves the
 * project's report data and customer details to report components.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.modules.report.data.ReportProjectData;
import com.calnobex.commons.application.modules.report.data.providers.ReportProjectDataInfoProvider;
import com.calnobex.commons.application.modules.report.props.data.PersonInformation;
import com.calnobex.commons.application.modules.report.props.data.providers.CustomerInformationInfoProvider;
import com.calnobex.spyglass.data.SpyGlassProject;

import java.awt.BorderLayout;

public class SpyGlassProjectPanelController extends ProjectPanelController implements ReportProjectDataInfoProvider, CustomerInformationInfoProvider {

	private SpyGlassProjectTabController projectTabController;

	protected void initController() throws Exception {
		// Created in initController, so getProjectTabController returns null until that has run.
		projectTabController = (SpyGlassProjectTabController) createSubController(SpyGlassProjectTabController.class, BorderLayout.CENTER);
	}

	public SpyGlassProjectTabController getProjectTabController() {
		return projectTabController;
	}

	public ReportProjectData getReportProjectData() {
		// Casts the base project, so the panel must hold a SpyGlassProject.
		return ((SpyGlassProject) getProject()).getReportProjectData();
	}

	public PersonInformation getCustomerInformation() {
		// Customer details are read from the same report data object.
		return getReportProjectData().getCustomerInformation();
	}
}
