/*
 * Search engine selection for exports. Whether a row is selected is decided by a
 * SearchEngineSelectedRecord bound to this controller, and the chosen engines are stored on the
 * current exporter's report data.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.export.data.providers.ExportSupportedInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.controllers.SelectSearchEnginesPanelController;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.ranktracker.data.RankTrackerExportReportData;

import java.util.List;

public class ExportSelectSearchEnginesPanelController extends SelectSearchEnginesPanelController {

	protected SelectableTableModel.IsSelectedRecord<SearchEngineType> getIsSelectedRecord() {
		// Returns a new record object on each call, each holding a reference to this controller.
		return new SearchEngineSelectedRecord(this);
	}

	
	/**
	 * The cast assumes the report data is RankTrackerExportReportData; the list is handed over as
	 * received.
	 */
	public void collectSelectedSearchEngines(List<SearchEngineType> selectedSearchEngines) {
		((RankTrackerExportReportData) getProvider(ExportSupportedInfoProvider.class).getExporter().getExportReportData()).setSearchEngines(selectedSearchEngines);
	}
}
