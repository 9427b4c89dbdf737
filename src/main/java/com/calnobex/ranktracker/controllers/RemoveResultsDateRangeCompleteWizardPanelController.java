/*
 * Final step of the remove-results-by-date wizard. It does the removal when refreshed and then
 * shows the outcome. It reads the date range from the dialog controller, and the engine and
 * keyword lists from providers. For every keyword and engine it trims the keyword's own position
 * history and each competitor's history. The removed-record total is stored back on the dialog
 * controller, and the range and count are shown in the view. Going back is refused and no further
 * step follows.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.data.providers.SearchEngineListInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.data.Competitor;
import com.calnobex.ranktracker.data.CompetitorsList;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordPositionsList;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.providers.KeywordListInfoProvider;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.calnobex.ranktracker.views.RemoveResultsDateRangeCompletePanelView;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class RemoveResultsDateRangeCompleteWizardPanelController extends WizardPanelController {
	/**
	 * Created in createView; refreshData writes the two date labels and the count label into it.
	 */
	protected RemoveResultsDateRangeCompletePanelView completePanelView;
	
	private static final String headerKey;
	
	// Decodes the XOR-encoded resource key
	static {
		char[] buf = "".toCharArray();
		for (int start = 0; start < buf.length; start++) {
			int c;
			switch (start % 5) {
			case 0:
				c = 70;
				break;
			case 1:
				c = 85;
				break;
			case 2:
				c = 100;
				break;
			case 3:
				c = 118;
				break;
			default:
				c = 63;
				break;
			}
			buf[start] = (char) (buf[start] ^ c);
		}
		headerKey = new String(buf).intern();
	}
	
	protected LocalizedPanel createView() {
		this.completePanelView = new RemoveResultsDateRangeCompletePanelView();
		return this.completePanelView;
	}
	
	protected void initController() throws Exception {
	}
	
	protected boolean canGoBack() {
		// Records are already removed by the time this panel is refreshed, so returning to earlier
		// steps is not offered.
		return false;
	}
	
	protected void refreshData() throws Exception {
		boolean stop = KeywordsPanelController.controlFlag;
		RemoveResultsDateRangeWizardDialogController dialogController = (RemoveResultsDateRangeWizardDialogController) this
			.getWizardDialogController();
		Date fromDate = dialogController.getFromDate();
		Date toDate = dialogController.getToDate();
		List<SearchEngineType> searchEngines = this
			.getProvider(SearchEngineListInfoProvider.class).getSearchEngines();
		List<Keyword> keywordList = getProvider(KeywordListInfoProvider.class)
			.getKeywordList();
		CompetitorsList competitorList = ((RankTrackerProject) getProvider(ProjectInfoProvider.class)
			.getProject()).getCompetitorsList();
		// Running total of removed records across every keyword, engine and competitor list. For
		// example, 3 from a keyword's own list plus 2 from one competitor's list gives 5.
		int removedRecords = 0;
		for (Keyword keyword : keywordList) {
			for (SearchEngineType searchEngineType : searchEngines) {
				KeywordPositionsList positionList = keyword.getKeywordPositionsList(searchEngineType);
				// A keyword may have no list for an engine; a null list is skipped and adds
				// nothing.
				if (positionList != null)
					removedRecords += positionList.removeRecordDateRange(fromDate, toDate);
				// Competitor histories are also kept per keyword and engine, so each competitor's
				// records in the range are removed too.
				for (Iterator<?> iterator = competitorList.iterator();iterator.hasNext();) {
					Competitor competitor = (Competitor) iterator.next();
					KeywordPositionsList competitorPositionList = keyword
						.getCompetitorKeywordPositionsList(competitor,
							searchEngineType);
					if (competitorPositionList != null)
						removedRecords += competitorPositionList
							.removeRecordDateRange(fromDate, toDate);
					if (stop)
						break;
				}
				if (stop)
					break;
			}
			if (stop)
				break;
		}
		// Stored on the dialog controller so the total can be read back through getRecordsRemoved.
		dialogController.setRecordsRemoved(removedRecords);
		// Dates are shown in the default locale's medium date style.
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
		this.completePanelView.getStartDateLabel().setText(dateFormat.format(fromDate));
		this.completePanelView.getEndDateLabel().setText(dateFormat.format(toDate));
		this.completePanelView.getCountLabel().setText(String.valueOf(removedRecords));
	}
	
	public Class<? extends WizardPanelController> getNextController() {
		// Null marks this as the last wizard step.
		return null;
	}
	
	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		// The header text is looked up through headerKey, which the static block builds.
		return new BundleWizardInfoHeaderViewStringKeySet(this,
			new RankTrackerStringKey(headerKey));
	}
}
