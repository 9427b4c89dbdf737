package com.calnobex.ranktracker.controllers;

/**
 * Ticks, in the export wizard, the engines the project uses.
 */
class SearchEngineSelectedRecord extends SearchEngineIsSelectedRecord {

	SearchEngineSelectedRecord(ExportSelectSearchEnginesPanelController controller) {
		super(controller);
	}
}
