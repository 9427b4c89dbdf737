/*
 * Supplies the rows for exporting a RankTracker report template: the project's keyword list, after
 * the project's selected search engines are stored on the export data.
 */
package com.calnobex.ranktracker.commands;

import com.calnobex.commons.application.modules.commands.execution.impl.ExportTemplateCommandExecutor;
import com.calnobex.commons.application.modules.export.data.ExportData;
import com.calnobex.commons.mvc.controllers.ApplicationController;
import com.calnobex.ranktracker.data.RankTrackerExportReportData;
import com.calnobex.ranktracker.data.RankTrackerProject;

import java.util.List;
import java.util.Map;

public class RTExportTemplateCommandExecutor extends ExportTemplateCommandExecutor<RankTrackerProject> {

	public RTExportTemplateCommandExecutor(ApplicationController controller, String projectPath, Map<String, Object> parameters) {
		super(controller, projectPath, parameters);
	}

	/**
	 * The data argument is cast to RankTrackerExportReportData, so any other ExportData subtype
	 * throws ClassCastException before the keyword list is returned.
	 */
	protected List getData(RankTrackerProject project, ExportData data) throws Exception {
		((RankTrackerExportReportData)data).setSearchEngines(project.getUseSearchEngineList().getList());
		return project.getKeywords().getKeywordsList().getList();
	}

	
}
