/*
 * Exports a project to a CSV file beside it from the command line. It loads the project, lets a
 * subclass fill the exporter's report data, renders the exporter's default template with that
 * data, and writes the text as UTF-8 to the project path plus .csv. The controller must be a
 * ReportApplicationControllerImpl.
 */
package com.calnobex.commons.application.modules.commands.execution.impl;

import com.calnobex.commons.application.modules.commands.execution.CommandExecutor;
import com.calnobex.commons.application.modules.commands.execution.ProjectModificationOperationCommandExecutor;
import com.calnobex.commons.application.modules.export.data.ExportData;
import com.calnobex.commons.application.modules.export.util.ExportGenerator;
import com.calnobex.commons.application.modules.export.util.Exporter;
import com.calnobex.commons.application.modules.report.controllers.ReportApplicationControllerImpl;
import com.calnobex.commons.mvc.controllers.ApplicationController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

public abstract class ExportTemplateCommandExecutor<P> implements CommandExecutor {

	private final ReportApplicationControllerImpl<?> application;
	private final String projectPath;

	protected ExportTemplateCommandExecutor(ApplicationController controller, String projectPath, Map<String, Object> parameters) {
		this.application = (ReportApplicationControllerImpl<?>) controller;
		this.projectPath = projectPath;
	}

	protected abstract List getData(P project, ExportData data) throws Exception;

	@SuppressWarnings("unchecked")
	public void execute() throws Exception {
		P project = (P) ProjectModificationOperationCommandExecutor.openProject(application, projectPath);
		Exporter exporter = application.createExporter(project);
		// The returned list is ignored; getData matters here only for what it puts into the export
		// data.
		getData(project, exporter.getExportReportData());
		String text = new ExportGenerator(exporter.getExportReportData(), true).generate(exporter.getDefaultTemplateText());
		// For example, report.prj is written to report.prj.csv, replacing any existing file of
		// that name.
		Files.write(Paths.get(projectPath + ".csv"), text.getBytes(StandardCharsets.UTF_8));
	}
}
