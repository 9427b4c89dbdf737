/*
 * Base for background operations that query search engines about a project's domain, in three
 * variants. Find collects pages that link to the domain from engine results. Update checks chosen
 * factors for given backlink records and scans their pages for the link back. UpdateProject
 * appends domain-level factor values to the project's history. Each variant counts its units of
 * work in taskCount and completeTasks, and an IOException on one unit goes to failed while the
 * loop moves on.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.concurrent.util.operations.TaskCountingOperation;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityHistory;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityHistoryMap;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineSettings;
import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorAnalyzer;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEnginePagination;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineQuery;
import com.calnobex.commons.io.searchengine.searchengines.SearchResults;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.Util;
import com.calnobex.linkexchange.data.ScanResult;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.BackLinkAnalyzerCache;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BackLinksOperation extends TaskCountingOperation {

	/**
	 * Factory for building the concrete operation once a SearchEngineManager exists; the dialog
	 * controller implements it.
	 */
	public interface Creator {
		BackLinksOperation createOperation(SearchEngineManager manager);
	}

	/**
	 * Matches a robots meta tag whose double-quoted content contains noindex, with name written
	 * before content; it is tested against the whole page.
	 */
	private static final Pattern NOINDEX = Pattern.compile("<meta\\s+name=\"robots\"\\s+content=\"[^\"]*noindex", Pattern.CASE_INSENSITIVE);
	/**
	 * Matches a rel attribute containing nofollow, quoted or not; it is tested only against the
	 * attributes of one link tag.
	 */
	private static final Pattern NOFOLLOW = Pattern.compile("rel\\s*=\\s*[\"']?[^\"'>]*nofollow", Pattern.CASE_INSENSITIVE);

	protected final SpyGlassProject project;
	protected final ConnectionSettings inet;
	protected final SearchEngineSettings settings;
	protected final SearchEngineManager manager;

	protected BackLinksOperation(SpyGlassProject project, ConnectionSettings inet, ApplicationParameters parameters, SearchEngineManager manager) {
		this.project = project;
		this.inet = inet;
		this.settings = new SearchEngineSettings(parameters, project);
		this.manager = manager;
	}

	protected boolean isOwnSite(UnicodeURL url) {
		return project.isIgnoreWWW() ? StringUtil.removeWWWfromHost(url).equals(StringUtil.removeWWWfromHost(project.getDomain()))
				: url.getHost().equalsIgnoreCase(project.getDomain().getHost());
	}

	public static class Find extends BackLinksOperation {

		public Find(SpyGlassProject project, ConnectionSettings inet, ApplicationParameters parameters, SearchEngineManager manager) {
			super(project, inet, parameters, manager);
		}

		protected void execute() throws Exception {
			List<SearchEngineType> engines = project.getUseSearchEngineList().getList();
			// One task per engine; completeTasks rises only when all result pages of an engine are
			// walked without an IOException.
			taskCount = engines.size();
			// Seeded with the pages already recorded, so a page found by several engines or on
			// several result pages is added once.
			Set<UnicodeURL> pages = new HashSet<UnicodeURL>();
			for (AnalyzeRecord record : project.getBackLinks()) {
				pages.add(record.getPage());
			}
			for (SearchEngineType engine : engines) {
				try {
					// Queries "link:" plus the project host, asking for maximum pagination.
					SearchResults results = SearchEngineList.getInstance().get(settings, engine).search(new PageReader(inet), manager, logger,
							new SearchEngineQuery.Keyword("link:" + project.getDomain().getHost(), SearchEnginePagination.MAX, false), inet.getKBUpdateDate());
					// Follows the chain of result pages until getNextPageSearch returns null.
					for (; results != null; results = results.getNextPageSearch()) {
						for (SearchResults.Result result : results.getFoundResults()) {
							for (UnicodeURL page : result.getRecords()) {
								// Pages on the project's own site are never added, and pages.add
								// filters out duplicates.
								if (!isOwnSite(page) && pages.add(page)) {
									project.getBackLinks().add(new AnalyzeRecord(project.getBackLinks(), page));
								}
							}
						}
					}
					completeTasks++;
				} catch (IOException e) {
					failed(engine.getName(), e);
				}
			}
		}
	}

	public static class Update extends BackLinksOperation {

		/**
		 * Trial records are left out at construction, so they are neither checked nor counted as
		 * tasks.
		 */
		private final List<AnalyzeRecord> records = new ArrayList<AnalyzeRecord>();
		private final List<SearchEngineFactorType<?>> factors;

		public Update(SpyGlassProject project, List<AnalyzeRecord> records, List<SearchEngineFactorType<?>> factors, ConnectionSettings inet,
				ApplicationParameters parameters, SearchEngineManager manager) {
			super(project, inet, parameters, manager);
			for (AnalyzeRecord record : records) {
				if (!record.isTrialRecord()) {
					this.records.add(record);
				}
			}
			this.factors = new ArrayList<SearchEngineFactorType<?>>(factors);
		}

		@SuppressWarnings({"rawtypes", "unchecked"})
		protected void execute() throws Exception {
			// One task per record-factor pair, so 3 records and 4 factors give 12 tasks.
			taskCount = records.size() * factors.size();
			// One cache serves the whole run, and each factor gets its own cache from it.
			BackLinkAnalyzerCache cache = new BackLinkAnalyzerCache(settings, manager);
			for (AnalyzeRecord record : records) {
				PopularityMap map = record.getRankingFactorsMap();
				for (SearchEngineFactorType factor : factors) {
					// Checking for interruption before every factor lets a cancel stop the run
					// between checks.
					Util.checkInterrupted();
					// Site factors are looked up for the record's domain, and all other factors
					// for the page itself.
					boolean site = SearchEngineFactorsList.getInstance().getAnalyzer(factor, settings).isSiteFactor();
					try {
						Comparable value = (Comparable) cache.getOrCreatreFactorCache(factor).get(inet, site ? record.getDomain() : record.getPage());
						// A null value leaves any earlier entry for this factor in the map
						// unchanged.
						if (value != null) {
							map.put(factor, new SearchEngineFactor(map, value, inet.getKBUpdateDate()));
						}
						// The extra page info factor also reads the page and scans it for the link
						// back, replacing the record's scan result.
						if (factor == SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE) {
							record.setScanResult(scan(new PageReader(inet).readPage(record.getPage()), record.getPage()));
						}
						completeTasks++;
					} catch (IOException e) {
						failed(record.getPage() + " " + factor, e);
					}
				}
				// The update date is set after all factors of a record, even when some of them
				// failed.
				record.set(AnalyzeRecord.UPDATE_DATE, inet.getKBUpdateDate());
			}
		}

		/**
		 * Walks the link tags in page order and returns a result for the first one whose href,
		 * resolved against the page URL, points to the project site. Status priority: a noindex
		 * page first, then a nofollow link, then anchor text equal to the project keyword ignoring
		 * case, and otherwise plain success. If no link qualifies, the result has unknown status
		 * and no link info.
		 */
		private ScanResult scan(String page, UnicodeURL url) throws MalformedURLException {
			for (Matcher link = SearchEngineFactorAnalyzer.LINK.matcher(page); link.find(); ) {
				Matcher href = SearchEngineFactorAnalyzer.HREF.matcher(link.group(1));
				UnicodeURL target;
				try {
					// A relative href such as "../a.html" resolves against the page URL after
					// &amp; is unescaped; an href that cannot be parsed makes the link be skipped.
					target = href.find() ? new UnicodeURL(new URL(new URL(url.toString()), href.group(1).replace("&amp;", "&")).toString()) : null;
				} catch (MalformedURLException e) {
					target = null;
				}
				if (target != null && isOwnSite(target)) {
					// Tags inside the anchor become spaces and whitespace runs collapse, so
					// "<b>Best</b>  shoes" gives "Best shoes".
					String anchor = link.group(2).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
					ScanStatus status = NOINDEX.matcher(page).find() ? ScanStatus.SCAN_STATUS_NOINDEX_ROBOTS
							: NOFOLLOW.matcher(link.group(1)).find() ? ScanStatus.SCAN_STATUS_CHEATING_NOFOLLOW
							: anchor.equalsIgnoreCase(String.valueOf(project.getKeyword())) ? ScanStatus.SCAN_STATUS_SUCCESS_EXACT_MATCH : ScanStatus.SCAN_STATUS_SUCCESS;
					// The third LinkInfo argument is true only when the anchor text is non-empty.
					return new ScanResult(status, new LinkInfo(anchor, target, !anchor.isEmpty()));
				}
			}
			return new ScanResult(ScanStatus.SCAN_STATUS_UNKNOWN, null);
		}
	}

	public static class UpdateProject extends BackLinksOperation {

		public UpdateProject(SpyGlassProject project, ConnectionSettings inet, ApplicationParameters parameters, SearchEngineManager manager) {
			super(project, inet, parameters, manager);
		}

		@SuppressWarnings({"rawtypes", "unchecked"})
		protected void execute() throws Exception {
			List<SearchEngineFactorType<?>> factors = new ArrayList<SearchEngineFactorType<?>>(project.getUseDomainSearchEngineFactorList().getList());
			// One task per domain factor; a factor counts as complete even when its value was
			// null.
			taskCount = factors.size();
			PopularityHistoryMap histories = project.getPopularityHistoryMap();
			for (SearchEngineFactorType factor : factors) {
				Util.checkInterrupted();
				try {
					SearchEngineFactorAnalyzer analyzer = SearchEngineFactorsList.getInstance().getAnalyzer(factor, settings);
					Comparable value = (Comparable) analyzer.check(inet, manager, null, project.getDomain(), false);
					if (value instanceof Number && analyzer.isSiteFactor() && project.isWwwAndNotWwwTheSame()) {
						String host = project.getDomain().getHost();
						Object other = analyzer.check(inet, manager, null, new UnicodeURL(project.getDomain().toString().replace("//" + host,
								"//" + (host.startsWith("www.") ? host.substring(4) : "www." + host))), false);
						// A null result from the other host counts as 0. The sum stays a Long if
						// the first value was a Long, and otherwise is cast to int and stored as
						// an Integer.
						long sum = ((Number) value).longValue() + (other == null ? 0 : ((Number) other).longValue());
						value = value instanceof Long ? (Comparable) Long.valueOf(sum) : Integer.valueOf((int) sum);
					}
					if (value != null) {
						// The history returned for the factor is put back into the map before the
						// new value is appended, so the map holds the history that receives it.
						PopularityHistory history = histories.getPopularityHistory(factor);
						histories.put(factor, history);
						history.add(new SearchEngineFactor(history, value, inet.getKBUpdateDate()));
					}
					completeTasks++;
				} catch (IOException e) {
					failed(factor.getName(), e);
				}
			}
		}
	}
}
