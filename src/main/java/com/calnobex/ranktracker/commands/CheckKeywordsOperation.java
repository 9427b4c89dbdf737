/*
 * Checks search rankings for keywords of one or more projects and records a new position per
 * keyword, engine and tracked domain. execute first builds keywords from new query strings where
 * needed and sums keywords times engines into taskCount, so the total is known before any check; a
 * second pass then checks each settings entry. Each keyword is analyzed once per engine for the
 * project domain and all enabled competitors together. An IOException on one keyword is reported
 * and the loop goes on, while interruption stops the whole operation.
 */
package com.calnobex.ranktracker.commands;

import com.calnobex.commons.application.data.CacheWorker;
import com.calnobex.commons.application.modules.concurrent.util.operations.TaskCountingOperation;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineSettings;
import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.Util;
import com.calnobex.ranktracker.data.AnalyzerMethodType;
import com.calnobex.ranktracker.data.Competitor;
import com.calnobex.ranktracker.data.ImportKeywordsSettings;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.KeywordPositionsList;
import com.calnobex.ranktracker.data.KeywordTrackingSettings;
import com.calnobex.ranktracker.data.MultipleKeywordPosition;
import com.calnobex.ranktracker.data.Position;
import com.calnobex.ranktracker.data.PositionAnalyzerDomainInfo;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.util.KeyPositionAnalyzer;
import com.calnobex.ranktracker.util.KeyPositionAnalyzer.AnalyzerMethod;
import com.calnobex.ranktracker.util.KeyPositionAnalyzer.AnalyzerMethod.LastKnown;
import com.calnobex.ranktracker.util.KeyPositionAnalyzer.AnalyzerMethod.MaxApproximate;
import com.calnobex.ranktracker.util.KeyPositionAnalyzer.AnalyzerMethod.Successive;
import com.calnobex.ranktracker.util.KeyPositionResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CheckKeywordsOperation extends TaskCountingOperation {

	private final ConnectionSettings connectionSettings;
	private final ApplicationParameters parameters;
	private final ImportKeywordsSettings[] importKeywordsSettings;
	private final SearchEngineManager searchEngineManager;

	public CheckKeywordsOperation(Object owner, ConnectionSettings connectionSettings, ApplicationParameters parameters, ImportKeywordsSettings[] importKeywordsSettings, SearchEngineManager searchEngineManager) {
		this.connectionSettings = connectionSettings;
		this.parameters = parameters;
		this.importKeywordsSettings = importKeywordsSettings;
		this.searchEngineManager = searchEngineManager;
	}

	protected void execute() throws Exception {
		int count = 0;
		for (ImportKeywordsSettings settings : importKeywordsSettings) {
			// Settings that arrive with only query strings get Keyword objects built against the
			// project's keyword list; later steps read only getImportKeywords.
			if (settings.getImportKeywords() == null) {
				List<Keyword> keywords = new ArrayList<Keyword>();
				for (String query : settings.getNewKeywords()) {
					keywords.add(new Keyword(settings.getProject().getKeywords().getKeywordsList(), query));
				}
				settings.setImportKeywords(keywords);
			}
			// Example: 10 keywords on 3 engines plus 5 keywords on 1 engine give a task count of
			// 35.
			count += settings.getImportKeywords().size() * getEngines(settings).size();
		}
		taskCount = count;
		for (ImportKeywordsSettings settings : importKeywordsSettings) {
			check(settings);
		}
	}

	private static List<SearchEngineType> getEngines(ImportKeywordsSettings settings) {
		// The settings' own engine list wins over the project's; execute and check both call this,
		// so counted tasks match checked ones.
		return settings.getSearchEngines() != null ? settings.getSearchEngines() : settings.getProject().getUseSearchEngineList().getList();
	}

	private void check(ImportKeywordsSettings settings) throws InterruptedException {
		RankTrackerProject project = settings.getProject();
		KeywordTrackingSettings tracking = project.getKeywords().getKeywordTrackingSettings();
		// The cache worker and engine settings are made once per project and shared by every
		// engine's analyzer.
		CacheWorker cacheWorker = new CacheWorker(parameters, project.getDomain());
		SearchEngineSettings engineSettings = new SearchEngineSettings(parameters, project);
		List<Competitor> competitors = new ArrayList<Competitor>();
		for (Competitor competitor : project.getCompetitorsList()) {
			if (competitor.isEnable()) {
				competitors.add(competitor);
			}
		}
		for (SearchEngineType engine : getEngines(settings)) {
			KeyPositionAnalyzer analyzer = new KeyPositionAnalyzer(engine, engineSettings, searchEngineManager, cacheWorker);
			for (Keyword keyword : settings.getImportKeywords()) {
				// Checked before each keyword, so a cancel takes effect between keywords.
				Util.checkInterrupted();
				try {
					check(analyzer, tracking, project.getDomain(), competitors, keyword, engine);
					// Only successful checks count toward completeTasks; a failed keyword is
					// reported with its query.
					completeTasks++;
				} catch (IOException e) {
					failed(keyword.getQuery(), e);
				}
			}
		}
	}

	private void check(KeyPositionAnalyzer analyzer, KeywordTrackingSettings tracking, UnicodeURL domain, List<Competitor> competitors, Keyword keyword, SearchEngineType engine) throws IOException, InterruptedException {
		// Insertion order puts the project domain first, then competitors in list order; keys
		// compare as UnicodeURL, so a competitor whose URL equals another's or the project domain
		// replaces that entry and both read the same result.
		Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos = new LinkedHashMap<UnicodeURL, PositionAnalyzerDomainInfo>();
		// The project domain passes fixed flags true and false, whereas competitors pass their own
		// isWWW and isIncludeSubdomains values.
		domainInfos.put(domain, new PositionAnalyzerDomainInfo(getLastPositions(keyword.getPosition(engine)), true, false));
		for (Competitor competitor : competitors) {
			domainInfos.put(competitor.getURL(), new PositionAnalyzerDomainInfo(getLastPositions(keyword.getPosition(engine, competitor)), competitor.isWWW(), competitor.isIncludeSubdomains()));
		}
		Map<UnicodeURL, List<KeyPositionResult>> results = createMethod(analyzer, tracking, keyword.getQuery(), domainInfos).getPosition(logger);
		// The project's own positions use a null competitor; each competitor then gets its own
		// list, and every list receives one new position.
		KeywordPositionsList list = keyword.createKeywordPositionsList(engine, null);
		list.addPosition(createPosition(list, results.get(domain)));
		for (Competitor competitor : competitors) {
			list = keyword.createKeywordPositionsList(engine, competitor);
			list.addPosition(createPosition(list, results.get(competitor.getURL())));
		}
	}

	private AnalyzerMethod createMethod(KeyPositionAnalyzer analyzer, KeywordTrackingSettings tracking, String query, Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos) {
		// Universal search or multiple-position tracking forces SUCCESSIVE whatever method is
		// configured; any type other than the two named cases also falls through to Successive.
		AnalyzerMethodType method = tracking.isUseUniversalSearch() || tracking.isTrackMultiplePositions() ? AnalyzerMethodType.SUCCESSIVE : tracking.getAnalyzerMethod();
		switch (method) {
			case MAX_APPROXIMATE_POSITION:
				return new MaxApproximate(analyzer, connectionSettings, null, query, tracking, domainInfos);
			case LAST_KNOWN:
				return new LastKnown(analyzer, connectionSettings, null, query, tracking, domainInfos);
			default:
				return new Successive(analyzer, connectionSettings, null, query, tracking, domainInfos);
		}
	}

	private static List<Integer> getLastPositions(KeywordPosition last) {
		List<Integer> positions = new ArrayList<Integer>();
		// No earlier position gives an empty list; otherwise the previous check's positions are
		// flattened to plain numbers.
		if (last != null) {
			for (Position position : last.getPositions()) {
				positions.add(position.getPosition());
			}
		}
		return positions;
	}

	private KeywordPosition createPosition(KeywordPositionsList list, List<KeyPositionResult> found) {
		// found must hold at least one result, or get(0) throws. The first result becomes the main
		// position stamped with the KB update date and the rest become multiple positions, so
		// results at 3 and 15 give main position 3 with one extra at 15.
		KeyPositionResult first = found.get(0);
		KeywordPosition position = new KeywordPosition(list, first.getPosition(), first.getSubPosition(), first.getURL(), connectionSettings.getKBUpdateDate());
		for (KeyPositionResult other : found.subList(1, found.size())) {
			position.getMultiplePositions().add(new MultipleKeywordPosition(position, other.getPosition(), other.getSubPosition(), other.getURL()));
		}
		return position;
	}
}
