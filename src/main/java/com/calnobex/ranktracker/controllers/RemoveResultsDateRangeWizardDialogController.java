/*
 * Dialog controller for the remove-results-by-date wizard, starting at
 * RemoveResultsDateRangeWizardPanelController. It also serves as the shared state holder for the
 * wizard's panels. It implements the search-engine and keyword list provider interfaces, and keeps
 * the date range, chosen engines, keyword list and removed-record count in plain fields. Panels
 * set these values and the completion step reads them. The controller itself does no loading on
 * refresh.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.controllers.ApplicationWizardDialogController;
import com.calnobex.commons.application.modules.io.searchengine.data.providers.SearchEngineListInfoProvider;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.providers.KeywordListInfoProvider;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.util.Date;
import java.util.List;

public class RemoveResultsDateRangeWizardDialogController extends
	ApplicationWizardDialogController implements
	SearchEngineListInfoProvider, KeywordListInfoProvider {
	private Date fromDate;
	private Date toDate;
	private List<SearchEngineType> searchEngines;
	private List<Keyword> keywordList;
	/**
	 * Written by the completion step with the total removed across keywords, engines and
	 * competitors. It stays 0 until then.
	 */
	private int recordsRemoved;
	
	private static final String[] stringKeys;
	
	// Decodes the XOR-encoded resource keys
	static {
		String[] encoded = { "", "" };
		String[] keys = new String[2];
		for (int k = 0; k < encoded.length; k++) {
			// Both keys are decoded with the same repeating five-value XOR mask.
			char[] buf = encoded[k].toCharArray();
			for (int start = 0; start < buf.length; start++) {
				int c;
				switch (start % 5) {
				case 0:
					c = 83;
					break;
				case 1:
					c = 96;
					break;
				case 2:
					c = 16;
					break;
				case 3:
					c = 49;
					break;
				default:
					c = 68;
					break;
				}
				buf[start] = (char) (buf[start] ^ c);
			}
			keys[k] = new String(buf).intern();
		}
		stringKeys = keys;
	}
	
	public RemoveResultsDateRangeWizardDialogController() {
		// stringKeys[0] is wrapped as a localized string key, while stringKeys[1] is passed to the
		// base as a plain string.
		super(RemoveResultsDateRangeWizardPanelController.class,
			new RankTrackerStringKey(stringKeys[0]), stringKeys[1]);
	}
	
	@Override
	protected void refreshData() throws Exception {
	}
	
	public void setToDate(Date toDate) {
		// No ordering against fromDate is checked here; the completion step uses both dates as
		// given.
		this.toDate = toDate;
	}
	
	public Date getToDate() {
		return this.toDate;
	}
	
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}
	
	public Date getFromDate() {
		return this.fromDate;
	}
	
	public void setSearchEngines(List<SearchEngineType> searchEngines) {
		// Keeps the caller's list reference rather than a copy; the completion step iterates over
		// it.
		this.searchEngines = searchEngines;
	}
	
	public List<SearchEngineType> getSearchEngines() {
		return this.searchEngines;
	}
	
	/**
	 * Provides the keywords whose histories the completion step trims.
	 */
	public void setKeywordList(List<com.calnobex.ranktracker.data.Keyword> keywordList) {
		this.keywordList = keywordList;
	}
	
	public List<Keyword> getKeywordList() {
		return this.keywordList;
	}
	
	public void setRecordsRemoved(int recordsRemoved) {
		this.recordsRemoved = recordsRemoved;
	}
	
	public int getRecordsRemoved() {
		return this.recordsRemoved;
	}
}
