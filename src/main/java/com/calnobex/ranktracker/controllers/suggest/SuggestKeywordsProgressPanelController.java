/*
 * Drives the progress page that collects keyword suggestions. createRootOperation resets the three
 * counters, makes a fresh synchronized result list and wraps a SearchOperation built on this
 * controller in an ExecuteWithCommonOperation that uses the application's connection settings. The
 * static getSuggestedKeywords and addTotalKeywords give other classes in the package access to
 * that list and to the total counter, and showStatus copies the counters into the view's labels.
 * cleanup hands the result list to the KeywordSuggestInfoProvider and, when the list is empty, may
 * show a message and return false.
 */
package com.calnobex.ranktracker.controllers.suggest;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.modules.concurrent.controllers.CompositeOperationPanelController;
import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.modules.concurrent.util.operations.OperationState;
import com.calnobex.commons.application.modules.concurrent.views.CompositeOperationPanelView;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.application.modules.io.proxy.util.ExecuteWithCommonOperation;
import com.calnobex.commons.application.modules.io.searchengine.controllers.KeywordSuggestInfoProvider;
import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.SuggestedKeyword;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.calnobex.ranktracker.views.suggest.SuggestKeywordsProgressOperationPanelView;

import javax.swing.JOptionPane;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SuggestKeywordsProgressPanelController extends CompositeOperationPanelController {

	/**
	 * Replaced by a new list on each createRootOperation, so results from an earlier run are
	 * dropped from this field.
	 */
	private List<SuggestedKeyword> suggestedKeywords; 
	private SuggestKeywordsProgressOperationPanelView progressView;
	
	/**
	 * Counters shown by showStatus; of the three, only totalKeywords has an updater in this class,
	 * through addTotalKeywords.
	 */
	private int totalKeywords;
	private int checkedNumberSearches;
	private int checkedCompetitionKeywords;
	
	
	/**
	 * Kept so that cleanup can check which state the search reached.
	 */
	private SearchOperation searchOperation;

	private static final String MESSAGE_KEY = decode("");

	// restores an obfuscated resource key by xor-ing each char with a rotating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 110;
					break;
				case 1:
					key = 47;
					break;
				case 2:
					key = 122;
					break;
				case 3:
					key = 48;
					break;
				default:
					key = 42;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	
	/**
	 * Storing the view in progressView is what lets showStatus reach its labels, so this must run
	 * before showStatus.
	 */
	protected CompositeOperationPanelView createCompositeOperationPanelView() {
		progressView = new SuggestKeywordsProgressOperationPanelView(this);
		return progressView;
	}

	protected Operation createRootOperation() throws UnknownHostException {
		this.totalKeywords = 0;
		this.checkedNumberSearches = 0;
		this.checkedCompetitionKeywords = 0;
		
		ConnectionSettings connectionSettings = ((ApplicationControllerImpl)getApplicationController()).getConnectionSettings();

		// A synchronized list, so concurrent adds made through the list returned by
		// getSuggestedKeywords are serialized on the list itself.
		this.suggestedKeywords = Collections.synchronizedList(new ArrayList<SuggestedKeyword>());
		this.searchOperation = new SearchOperation(this);
		
		return new ExecuteWithCommonOperation(connectionSettings, searchOperation, this);
	}
	
	@Override
	protected void showStatus() {
		this.progressView.getTotalKeywordsLabel().setText(Integer.toString(this.totalKeywords));
		this.progressView.getCheckedCompetitionKeywordsLabel().setText(Integer.toString(this.checkedCompetitionKeywords));
		this.progressView.getCheckedNumberSearchesKeywordsLabel().setText(Integer.toString(this.checkedNumberSearches));
	}
	

	/**
	 * The list is published even when empty, so the provider never keeps results from an earlier
	 * run. On an empty list a message is shown unless the search is still in STARTING state. The
	 * method returns false only when the list is empty and skipFlag is 0, and true in every other
	 * case.
	 */
	protected boolean cleanup(Operation operation, boolean cancelled) {
		KeywordSuggestInfoProvider suggestProvider = getProvider(KeywordSuggestInfoProvider.class);
		suggestProvider.setSuggestedKeywords(this.suggestedKeywords);
		if (suggestedKeywords.isEmpty()) {
			if (!searchOperation.getOperationState().equals(OperationState.STARTING)) {
				showMessageDialog(new BundleOptionPaneStringKeySet(new RankTrackerStringKey(MESSAGE_KEY)), JOptionPane.INFORMATION_MESSAGE);
			}
			if (UpdateKEIForSuggestedKeywordsProgressPanelController.skipFlag == 0) {
				return false;
			}
		}
		return true;
	}


	/**
	 * Static so that package classes can reach the private list through a controller; the raw List
	 * return type means the compiler does not check what callers add.
	 */
	static List getSuggestedKeywords(SuggestKeywordsProgressPanelController controller) {
		return controller.suggestedKeywords;
	}


	/**
	 * Adds count to the running total and returns the new value; for example, a total of 3 plus a
	 * count of 4 stores and returns 7.
	 */
	static int addTotalKeywords(SuggestKeywordsProgressPanelController controller, int count) {
		return controller.totalKeywords += count;
	}
}
