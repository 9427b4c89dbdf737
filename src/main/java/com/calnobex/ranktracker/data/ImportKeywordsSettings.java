/*
 * Plain holder for one keyword import: the target project, the keyword records, the new query
 * strings and the search engines to use. All fields start null and are returned exactly as set.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

import java.util.List;

public class ImportKeywordsSettings {

	private RankTrackerProject project;
	private List<Keyword> importKeywords;
	/**
	 * Raw query strings, unlike importKeywords, which holds Keyword records.
	 */
	private List<String> newKeywords;
	private List<SearchEngineType> searchEngines;

	public RankTrackerProject getProject() {
		return project;
	}

	public void setProject(RankTrackerProject project) {
		this.project = project;
	}

	public List<Keyword> getImportKeywords() {
		return importKeywords;
	}

	public void setImportKeywords(List<Keyword> importKeywords) {
		this.importKeywords = importKeywords;
	}

	public List<String> getNewKeywords() {
		return newKeywords;
	}

	public void setNewKeywords(List<String> newKeywords) {
		this.newKeywords = newKeywords;
	}

	public List<SearchEngineType> getSearchEngines() {
		return searchEngines;
	}

	public void setSearchEngines(List<SearchEngineType> searchEngines) {
		this.searchEngines = searchEngines;
	}
}
