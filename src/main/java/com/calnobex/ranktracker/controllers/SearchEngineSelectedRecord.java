/*
 * Same selection rule, built for the export search-engine panel controller.
 */
package com.calnobex.ranktracker.controllers;

class SearchEngineSelectedRecord extends SearchEngineIsSelectedRecord {

	SearchEngineSelectedRecord(ExportSelectSearchEnginesPanelController controller) {
		super(controller);
	}
}
