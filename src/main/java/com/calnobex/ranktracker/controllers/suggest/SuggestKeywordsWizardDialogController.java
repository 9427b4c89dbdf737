/*
 * Hosts the keyword suggestion wizard, starting at SelectSuggestorTypePanelController, and acts as
 * the KeywordSuggestInfoProvider that the steps share. It holds the seed keywords, the chosen
 * suggestor, and the suggested and selected keyword collections that the progress and completion
 * steps set. When the dialog finishes, collectData adds keywords to the project's keyword list:
 * from the import settings when they exist, otherwise by turning each selected suggestion into a
 * Keyword that carries its competition and search count.
 */
package com.calnobex.ranktracker.controllers.suggest;

import com.calnobex.commons.application.modules.io.searchengine.controllers.KeywordSuggestInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.SuggestedKeyword;
import com.calnobex.commons.io.searchengine.keyword.suggestors.KeywordSuggestor;
import com.calnobex.commons.io.searchengine.keyword.suggestors.KeywordSuggestorList;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.ranktracker.controllers.ChangeKeywordsWizardDialogController;
import com.calnobex.ranktracker.data.ImportKeywordsSettings;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordsList;
import com.calnobex.ranktracker.data.providers.KeywordsInfoProvider;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.util.Collection;
import java.util.List;

public class SuggestKeywordsWizardDialogController extends ChangeKeywordsWizardDialogController implements KeywordSuggestInfoProvider {
	/**
	 * Two resource keys: index 1 becomes the dialog's string key and index 0 is passed as the
	 * constructor's third argument.
	 */
	private static final String[] stringKeys = new String[] {decode(""), decode("")};

	private List<String> initialKeywords;
	/**
	 * Starts with the suggestor registered under WORDTRACKER_API_SUGGESTOR_TYPE;
	 * setKeywordSuggestor can replace it.
	 */
	private KeywordSuggestor keywordSuggestor = KeywordSuggestorList.getInstance().getKeywordSuggestor(KeywordSuggestorList.WORDTRACKER_API_SUGGESTOR_TYPE);
	/**
	 * Both collections stay null until a wizard step calls their setters, so selectedKeywords must
	 * be set before collectData loops over it.
	 */
	private Collection<SuggestedKeyword> suggestedKeywords;
	private Collection<SuggestedKeyword> selectedKeywords;

	// restores an obfuscated resource key by xor-ing each char with a rotating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 71;
					break;
				case 1:
					key = 119;
					break;
				case 2:
					key = 87;
					break;
				case 3:
					key = 19;
					break;
				default:
					key = 80;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	
	public SuggestKeywordsWizardDialogController() {
		super(SelectSuggestorTypePanelController.class, new RankTrackerStringKey(stringKeys[1]), stringKeys[0]);
	}

	@Override
	protected void refreshData() throws Exception {
		// Each refresh clears the import settings, so collectData falls through to the selected
		// suggestions unless settings are set again afterwards.
		this.setImportKeywordsSettings(null);
	}

	@Override
	protected void viewCreated(LocalizedDialog view) {
		view.setSizeFromProperty();
	}
	
	@Override
	protected void collectData() {
		boolean importInterrupted;
		importInterrupted = (UpdateKEIForSuggestedKeywordsProgressPanelController.skipFlag != 0);
		KeywordsInfoProvider keywordsInfoProvider = getProvider(KeywordsInfoProvider.class);
		KeywordsList userKeywordList;
		userKeywordList = keywordsInfoProvider.getKeywords().getKeywordsList();
		
		// When import settings exist, only the keywords of the first entry are added, and in the
		// usual case the method returns without touching the suggestions.
		ImportKeywordsSettings[] importKeywordsSettings = this.getImportKeywordsSettings();
		if (importKeywordsSettings != null) {
			for (Keyword currentKeyword : importKeywordsSettings[0].getImportKeywords()) {
				userKeywordList.add(currentKeyword);
				if (importInterrupted) {
					break;
				}
			}
			if (!importInterrupted) {
				return;
			}
		}

		for (SuggestedKeyword currentKeyword : selectedKeywords) {
			// Each suggestion becomes a Keyword owned by the user's list. It copies the query, the
			// competition value, and the search count tagged with the collector type that produced
			// it. For example, a suggestion for q with competition 120 and 900 searches yields a
			// Keyword for q whose KEI holds 120 and 900.
			Keyword keyword = new Keyword(userKeywordList, currentKeyword.getQuery());
			keyword.getKEI().setCompetition(currentKeyword.getCompetition());
			keyword.getKEI().setSearchNum(currentKeyword.getKeywordCollectorType(), currentKeyword.getSearchNum());
			userKeywordList.add(keyword);
			if (importInterrupted) {
				break;
			}
		}
	}	

	@Override
	public List<String> getInitialKeywords() {
		return initialKeywords;
	}

	public void setInitialKeywords(List<String> initialKeywords) {
		this.initialKeywords = initialKeywords;
	}

	@Override
	public KeywordSuggestor getKeywordSuggestor() {
		return keywordSuggestor;
	}

	public void setKeywordSuggestor(KeywordSuggestor keywordSuggestor) {
		this.keywordSuggestor = keywordSuggestor;
	}

	@Override
	public void setSuggestedKeywords(Collection<SuggestedKeyword> suggestedKeywords) {
		this.suggestedKeywords = suggestedKeywords;
	}
	
	@Override
	public Collection<SuggestedKeyword> getSuggestedKeywords() {
		return this.suggestedKeywords;
	}

	@Override
	public void setSelectedKeywords(Collection<SuggestedKeyword> selectedKeywords) {
		this.selectedKeywords = selectedKeywords;
	}
	
	@Override
	public Collection<SuggestedKeyword> getSelectedKeywords() {
		return selectedKeywords;
	}

	public Class<? extends WizardPanelController> getSuggestKeywordsProgressWizardPanelController() {
		return SuggestKeywordsProgressWizardPanelController.class;
	}
}
