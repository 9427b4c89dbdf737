/*
 * Builds a composite panel from two sub-controllers: one for choosing search engine types, which
 * shows a remove button, and one that shows historical data. Both are created in initController
 * before the base class initializes. Callers reach the search engine panel through the getter, and
 * refreshDependController makes the historical table reload its data.
 */
package com.calnobex.ranktracker.controllers;

public class CompositeHistoricalDataPanelController extends KeywordDataController {

	/**
	 * Names passed to createSubController: index 0 for the search engine type panel and index 1
	 * for the historical data panel.
	 */
	private static final String[] strings = new String[]{decode(""), decode("")};

	private SearchEngineTypePanelController searchEngineTypePanelController;
	private HistoricalDataPanelController historicalDataPanelController;

	/** XOR-decodes an obfuscated string literal. */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int i = 0;
		// Each character is XORed with a key chosen by its position modulo 5, so characters 0, 5
		// and 10 all share the first key.
		while (i < chars.length) {
			int key;
			switch (i % 5) {
				case 0:
					key = 57;
					break;
				case 1:
					key = 10;
					break;
				case 2:
					key = 124;
					break;
				case 3:
					key = 61;
					break;
				default:
					key = 33;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		}
		return new String(chars).intern();
	}
	
	@Override
	protected void initController() throws Exception {
		this.searchEngineTypePanelController = (SearchEngineTypePanelController) createSubController(SearchEngineTypePanelController.class, strings[0]);
		this.searchEngineTypePanelController.setShowRemoveButton(true);
		this.historicalDataPanelController = (HistoricalDataPanelController) createSubController(HistoricalDataPanelController.class, strings[1]);
		
		// Base initialization runs last, once both sub-controller fields are set.
		super.initController();
	}
	
	@Override
	public SearchEngineTypePanelController getSearchEngineTypePanelController() {
		return this.searchEngineTypePanelController;
	}
	
	@Override
	public void refreshDependController() {
		// Needs initController to have run first; before that the field is null and this call
		// throws a NullPointerException.
		this.historicalDataPanelController.changeTableData();
	}
	
}
