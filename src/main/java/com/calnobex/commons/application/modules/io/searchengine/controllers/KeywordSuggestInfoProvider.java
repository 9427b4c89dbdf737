/*
 * Holds the state of a keyword suggestion step: the starting keywords, the suggestor to run, the
 * keywords it suggested and the ones chosen from them. Each is exposed as a getter and setter
 * pair, so the steps can hand this state to one another.
 */
package com.calnobex.commons.application.modules.io.searchengine.controllers;

import com.calnobex.commons.io.searchengine.keyword.collectors.data.SuggestedKeyword;
import com.calnobex.commons.io.searchengine.keyword.suggestors.KeywordSuggestor;

import java.util.Collection;
import java.util.List;

public interface KeywordSuggestInfoProvider {

	List<String> getInitialKeywords();

	void setInitialKeywords(List<String> initialKeywords);

	KeywordSuggestor getKeywordSuggestor();

	void setKeywordSuggestor(KeywordSuggestor keywordSuggestor);

	Collection<SuggestedKeyword> getSuggestedKeywords();

	void setSuggestedKeywords(Collection<SuggestedKeyword> suggestedKeywords);

	Collection<SuggestedKeyword> getSelectedKeywords();

	void setSelectedKeywords(Collection<SuggestedKeyword> selectedKeywords);
}
