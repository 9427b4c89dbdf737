package com.calnobex.spyglass.data;

import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.util.UnicodeURL;

import java.net.MalformedURLException;
import java.util.Date;

public class FakeSpyGlassProject extends SpyGlassProject {
	private static final long serialVersionUID = 1L;

	/**
	 * PAGES, PAGE_RANKS and TOTAL_LINKS are parallel arrays read by the same index, so the two int
	 * arrays need at least as many entries as PAGES.
	 */
	private static final String[] PAGES = {"http://www.example.org/links.html", "http://blog.example.net/", "http://www.example.edu/resources/"};
	private static final int[] PAGE_RANKS = {4, 3, 5};
	private static final int[] TOTAL_LINKS = {40, 12, 80};

	public static SpyGlassProject createFakeSpyGlassProject() {
		FakeSpyGlassProject project = new FakeSpyGlassProject();
		try {
			project.setDomain(new UnicodeURL("http://www.example.com/"));
			Date now = new Date();
			for (int i = 0; i < PAGES.length; i++) {
				AnalyzeRecord record = new AnalyzeRecord(project.getBackLinks(), new UnicodeURL(PAGES[i]));
				PopularityMap map = record.getRankingFactorsMap();
				// Factors are put into the record's own ranking map, and that map is also passed
				// to each SearchEngineFactor as its owner.
				map.put(SearchEngineFactorsList.PAGE_GOOGLE_PR, new SearchEngineFactor<Integer>(map, PAGE_RANKS[i], now));
				map.put(SearchEngineFactorsList.TOTAL_LINKS_FACTOR_TYPE, new SearchEngineFactor<Integer>(map, TOTAL_LINKS[i], now));
				project.getBackLinks().add(record);
			}
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
		return project;
	}
}
