/*
 * Export settings for one project: which keywords to include, whether to keep only the last check,
 * and whether to add competitor rows. It owns one RankTrackerExportReportData, which reads these
 * settings back through the package-private getters each time rows are built.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.application.modules.export.data.ExportData;
import com.calnobex.commons.application.modules.export.util.Exporter;

import java.util.List;

public class RankTrackerExporter extends Exporter {

	private final RankTrackerProject project;
	private final List<Keyword> selectedKeywords;
	/**
	 * Built with this exporter, so each call to its getRows sees the flag values current at that
	 * moment.
	 */
	private final RankTrackerExportReportData data = new RankTrackerExportReportData(this);
	/**
	 * Defaults: only the last check is exported and competitors are left out.
	 */
	private boolean lastCheckOnly = true;
	private boolean includeCompetitors;

	public RankTrackerExporter(RankTrackerProject project, List<Keyword> selectedKeywords) {
		this.project = project;
		this.selectedKeywords = selectedKeywords;
	}

	RankTrackerProject getProject() {
		return project;
	}

	List<Keyword> getKeywords() {
		// isSelectedOnly comes from Exporter; when it is false, every keyword in the project is
		// exported.
		return isSelectedOnly() ? selectedKeywords : project.getKeywords().getKeywordsList().getList();
	}

	public ExportData getExportReportData() {
		return data;
	}

	public String[] getColumns() {
		return RankTrackerExportReportData.COLUMNS;
	}

	public boolean isLastCheckOnly() {
		return lastCheckOnly;
	}

	public void setLastCheckOnly(boolean lastCheckOnly) {
		this.lastCheckOnly = lastCheckOnly;
	}

	public boolean isIncludeCompetitors() {
		return includeCompetitors;
	}

	public void setIncludeCompetitors(boolean includeCompetitors) {
		this.includeCompetitors = includeCompetitors;
	}
}
