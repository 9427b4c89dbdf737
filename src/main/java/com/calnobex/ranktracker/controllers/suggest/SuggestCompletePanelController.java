/*
 * Final wizard step of the keyword-suggestion flow. It shows the suggested keywords with nothing
 * ticked at first. When the step is left, it copies the rows the user ticked into the shared
 * KeywordSuggestInfoProvider as both the suggested and the selected set, so a later reader of
 * either collection sees only the ticked keywords. The wizard then moves on to
 * ScanSuggestedKeywordCheckKEIWizardPanelController.
 */
package com.calnobex.ranktracker.controllers.suggest;

import com.calnobex.commons.application.modules.io.searchengine.controllers.KeywordSuggestInfoProvider;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.SuggestedKeyword;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.util.List;

public class SuggestCompletePanelController extends SuggestCompleteAbstractPanelController {

	/**
	 * Resource key for the wizard header, computed once when the class loads.
	 */
	private static final String HEADER_KEY = decode("");

	// restores an obfuscated resource key by xor-ing each char with a rotating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 5;
					break;
				case 1:
					key = 122;
					break;
				case 2:
					key = 74;
					break;
				case 3:
					key = 28;
					break;
				default:
					key = 104;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	@Override
	protected boolean isSelectAllByDefault() {
		return false;
	}

	@Override
	public Class<? extends WizardPanelController> getNextController() {
		return ScanSuggestedKeywordCheckKEIWizardPanelController.class;
	}

	@Override
	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(HEADER_KEY));
	}

	@Override
	protected void collectData() {
		List<SuggestedKeyword> suggestedKeywords = ((SelectableTableModel) this.suggestPanelView.getSuggestKeywordTable().getCustomizibleTableModel()).getSelectedRecords();

		KeywordSuggestInfoProvider suggestProvider = getProvider(KeywordSuggestInfoProvider.class);
		suggestProvider.setSuggestedKeywords(suggestedKeywords);
		suggestProvider.setSelectedKeywords(suggestedKeywords);
	}
}
