/*
 * Finds where each tracked domain ranks in a search engine's results for one query, and keeps a
 * page cache in step with what it finds. There are three ways to search. The first scans pages in
 * order (queryWithPage). The second searches around each domain's last known position and fetches
 * each page at most once (queryApproximate). The third scans with the largest page size and can
 * then hand over to the approximate search. Every method returns a map from each domain to its
 * KeyPositionResult list, and domains that are not found get the positions limit. The nested
 * AnalyzerMethod classes choose a method, and getPosition runs it through KeyPositionQuery.
 */
package com.calnobex.ranktracker.util;

import com.calnobex.commons.application.data.CacheWorker;
import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.proxifier.IProxifiedConnectionSettings;
import com.calnobex.commons.io.proxifier.IProxifier;
import com.calnobex.commons.io.proxifier.Proxifier;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.DirectSearchEngine;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngine;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEnginePagination;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineQuery;
import com.calnobex.commons.io.searchengine.searchengines.SearchResults;
import com.calnobex.commons.io.searchengine.searchengines.data.ISearchEngineHumanEmulationStrategy;
import com.calnobex.commons.io.searchengine.searchengines.data.ISearchEngineSettings;
import com.calnobex.commons.io.searchengine.searchengines.data.MajorSearchEngineType;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.io.searchengine.searchengines.data.UniversalSearchType;
import com.calnobex.commons.util.Logger;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.KeywordTrackingSettings;
import com.calnobex.ranktracker.data.KeywordsSearchLimits;
import com.calnobex.ranktracker.data.PositionAnalyzerDomainInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class KeyPositionAnalyzer {
	public static final int NO_PAGE_LIMIT = -1;
	public static final int DEFAULT_POSITIONS_LIMIT = 100;

	/**
	 * Set once by the constructor and passed to KeyPositionQuery in getPosition through
	 * searchEngineManagerOf.
	 */
	private SearchEngineManager searchEngineManager;
	/**
	 * Gets the page text for each position that a search records, and deletes cached positions
	 * that were not seen again.
	 */
	private CacheWorker cacheWorker;
	/**
	 * Used with engineSettings by getPosition to look up the SearchEngine in SearchEngineList.
	 */
	private SearchEngineType searchEngineType;
	private ISearchEngineSettings engineSettings;

	public KeyPositionAnalyzer(SearchEngineType searchEngineType, ISearchEngineSettings searchEngineSettings, SearchEngineManager searchEngineManager, CacheWorker cacheWorker) {
		this.searchEngineType = searchEngineType;
		this.engineSettings = searchEngineSettings;
		this.searchEngineManager = searchEngineManager;
		this.cacheWorker = cacheWorker;
	}

	public SearchEngineType getSearchEngineType() {
		return searchEngineType;
	}

	/**
	 * Scans pages in order with the smallest page size the engine offers; see queryWithPage.
	 */
	private Map<UnicodeURL, List<KeyPositionResult>> queryMinPage(SearchEngine se, PageReader reader, SearchEngineManager manager, KeywordTrackingSettings trackingSettings, Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos, Logger logger, String query, Date searchDate, boolean fromMenu) throws IOException, InterruptedException {
		return queryWithPage(se, reader, manager, trackingSettings, domainInfos, SearchEnginePagination.MIN, logger, query, searchDate, fromMenu);
	}

	/**
	 * Scans with the largest page size. When other methods are allowed within the top 100, each
	 * domain's first position from that scan goes first in its last-found list, and the
	 * approximate search then runs instead. This changes the domain infos passed in.
	 */
	private Map<UnicodeURL, List<KeyPositionResult>> queryMaxPageWithOthers(SearchEngine se, PageReader reader, SearchEngineManager manager, KeywordTrackingSettings trackingSettings, Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos, Logger logger, String query, Date searchDate, boolean fromMenu) throws IOException, InterruptedException {
		// Every domain is a key of this map, because queryWithPage also adds unfound domains at
		// the limit, so get(0) below finds an entry for each.
		Map<UnicodeURL, List<KeyPositionResult>> result = queryWithPage(se, reader, manager, trackingSettings, domainInfos, SearchEnginePagination.MAX, logger, query, searchDate, fromMenu);

		if(trackingSettings.isUseOtherMethodsWithInTop100()) {
			for(UnicodeURL domain : result.keySet()) {
				int lastPosition = result.get(domain).get(0).getPosition();

				// domainInfos must hold every key of result. The value inserted here is the
				// starting position that queryApproximate reads with get(0).
				domainInfos.get(domain).getLastFoundPosition().add(0, lastPosition);
			}

			return queryApproximate(se, reader, manager, trackingSettings, domainInfos, logger, query, searchDate, fromMenu);
		} else {
			return result;
		}
	}

	/**
	 * Starts from the active domain with the smallest last known position and fetches the page
	 * holding it. It then steps one page backward and one forward at a time until that domain is
	 * found or both directions run out, and checks every domain on each page. Then it repeats with
	 * the next closest domain. Every domain's last-found list must be non-empty, and se must be a
	 * DirectSearchEngine.
	 */
	private Map<UnicodeURL, List<KeyPositionResult>> queryApproximate(SearchEngine se, PageReader reader, SearchEngineManager manager, KeywordTrackingSettings trackingSettings, Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos, Logger logger, String query, Date searchDate, boolean fromMenu) throws IOException, InterruptedException {
		boolean useUniversalSearch = trackingSettings.isUseUniversalSearch();
		KeywordsSearchLimits searchLimits = trackingSettings.getKeywordsSearchLimits();
		int resultsLimit = searchLimits.getPositionsLimit();
		// Calls from the menu are capped at 100 positions, the same as in queryWithPage.
		if(fromMenu && (resultsLimit > 100)) {
			resultsLimit = 100;
		}

		for(Map.Entry<UnicodeURL, PositionAnalyzerDomainInfo> entry : domainInfos.entrySet()) {
			PositionAnalyzerDomainInfo domainInfo = entry.getValue();

			int position = domainInfo.getLastFoundPosition().get(0);
			// If one domain has no usable last position, the whole set goes to the page-by-page
			// scan instead.
			if(KeywordPosition.isPositionNotFound(position) || (position > resultsLimit)) {
				return queryMinPage(se, reader, manager, trackingSettings, domainInfos, logger, query, searchDate, fromMenu);
			}
		}

		Map<UnicodeURL, List<KeyPositionResult>> result = new HashMap<UnicodeURL, List<KeyPositionResult>>();

		SearchEnginePagination.PerPage linksPerPage = SearchEnginePagination.MIN;
		// Links per page for MIN pagination on this engine. The cast throws ClassCastException for
		// any other engine class.
		int linksPerPageCount = linksPerPage.getPerPage(((DirectSearchEngine) se).getQueryParser().getLinksPerPage());

		// One flag per page, so no page is fetched twice across domains. A partial last page counts:
		// a limit of 105 with 10 links per page gives pages 0 to 10.
		boolean[] pagesChecked = new boolean[(resultsLimit + linksPerPageCount - 1) / linksPerPageCount];

		// Maps each domain still to be located to its last known position. The outer loop ends
		// when this map is empty.
		Map<UnicodeURL, Integer> activeDomains = new HashMap<UnicodeURL, Integer>();
		for (UnicodeURL domain : domainInfos.keySet()) {
			PositionAnalyzerDomainInfo domainInfo = domainInfos.get(domain);
			activeDomains.put(domain, domainInfo.getLastFoundPosition().get(0));
		}

		// Each pass removes at least startDomain at its end, so the loop runs at most once per
		// domain.
		while(!activeDomains.isEmpty()) {
			// Looking for most close domain
			int pos = Integer.MAX_VALUE;
			// Takes the entry with the smallest position; ties go to whichever entry the HashMap
			// yields first.
			UnicodeURL startDomain = null;
			for(Map.Entry<UnicodeURL, Integer> entry : activeDomains.entrySet()) {
				if(entry.getValue() < pos) {
					pos = entry.getValue();
					startDomain = entry.getKey();
				}
			}

			// Getting first results to check
			int pageIdx = (int) Math.ceil((double) pos / (double) linksPerPageCount) - 1;

			// A position of 23 with 10 links per page gives ceil(2.3) - 1 = 2, the page holding
			// positions 21 to 30, and a position of 20 gives page 1. Direction 0 takes that page,
			// or an unchecked page chosen by findUnusedPage if it was already fetched. It returns
			// null when every page is checked.
			SearchResults backwardResults = fetchSearchResults(se, reader, manager, logger, query, linksPerPage, pageIdx, 0, pagesChecked, useUniversalSearch, searchDate);

			// On the first pass both directions point to the same page.
			SearchResults forwardResults = backwardResults;

			while ((backwardResults != null) || (forwardResults != null)) {
				// For each domain, a match on the backward page wins for this pass. The forward
				// page is checked only when the backward page has no match.
				for (UnicodeURL foundDomain : domainInfos.keySet()) {
					// Check backward results
					PositionAnalyzerDomainInfo domainInfo = domainInfos.get(foundDomain);
					boolean www = domainInfo.isTreatWwwAndNonWww();
					boolean sub = domainInfo.isIncludeSubdomains();

					// findFirstResult returns null for a null page, so a finished direction adds
					// nothing. The fresh set keeps universal types out of any shared collection.
					KeyPositionResult kpr = findFirstResult(backwardResults, foundDomain, www, sub, resultsLimit, new HashSet<UniversalSearchType>());

					String engineType = se.getType().getType();

					if(kpr != null) {
						// Keeps the smallest position seen for each domain. The page text is
						// cached under that position only when it improves the stored result.
						if(result.get(foundDomain) == null || kpr.getPosition() < result.get(foundDomain).get(0).getPosition()) {
							cacheWorker.saveToCache(backwardResults.getPageText(), foundDomain, engineType, query, kpr.getPosition());
							result.put(foundDomain, Arrays.asList(kpr));
						}

						// A domain found at or above its last known position is done. One found
						// lower stays active, so later pages are still checked for it.
						if (kpr.getPosition() <= domainInfos.get(foundDomain).getLastFoundPosition().get(0)) {
							activeDomains.remove(foundDomain);
						}
						// Skips the forward page for this domain.
						continue;
					}

					// Using forward because backward found nothing
					kpr = findFirstResult(forwardResults, foundDomain, www, sub, resultsLimit, new HashSet<UniversalSearchType>());

					if(kpr != null) {
						if(result.get(foundDomain) == null || kpr.getPosition() < result.get(foundDomain).get(0).getPosition()) {
							cacheWorker.saveToCache(forwardResults.getPageText(), foundDomain, engineType, query, kpr.getPosition());
							result.put(foundDomain, Arrays.asList(kpr));
						}

						if (kpr.getPosition() <= domainInfos.get(foundDomain).getLastFoundPosition().get(0)) {
							activeDomains.remove(foundDomain);
						}
					}
				}

				// Stop if domain with most close result is found
				if (result.containsKey(startDomain) || activeDomains.isEmpty()) {
					break;
				}

				// pageIdx never changes; progress comes from pagesChecked. Each fetch marks its
				// page, so the next step skips past it. A direction stays null once it runs out.
				// The forward side also stops when searchLimits.limit holds for its last page.
				backwardResults = (backwardResults != null) && !activeDomains.isEmpty() ? fetchSearchResults(se, reader, manager, logger, query, linksPerPage, pageIdx, -1, pagesChecked, useUniversalSearch, searchDate) : null;
				forwardResults = ((forwardResults != null) && !searchLimits.limit(forwardResults)) && !activeDomains.isEmpty() ? fetchSearchResults(se, reader, manager, logger, query, linksPerPage, pageIdx, 1, pagesChecked, useUniversalSearch, searchDate) : null;
			}

			// Removed even when not found, so the walk does not start again from it. Unless it was
			// found while searching for another domain, it is reported at the limit below.
			activeDomains.remove(startDomain);
		}

		// Domains not found: drop their cached position and report the limit
		for (UnicodeURL domain : domainInfos.keySet()) {
			// For an unfound domain, the cache entry under its last known position is deleted. It
			// gets a single result at resultsLimit with no universal types.
			if (!result.keySet().contains(domain)) {
				List<Integer> prevPositions = domainInfos.get(domain).getLastFoundPosition();
				if (!prevPositions.isEmpty()) {
					cacheWorker.deleteFromCache(domain, se.getType().getType(), query, prevPositions.get(0));
				}

				result.put(domain, Arrays.asList(new KeyPositionResult(resultsLimit)));
			}
		}

		return result;
	}

	/**
	 * Direction 0 fetches the start page, -1 steps backward and 1 steps forward. A step skips
	 * pages already fetched in its direction: with pages 3 and 4 checked, a backward step from 5
	 * lands on 2. It returns null when the move leaves the page range; otherwise it searches that
	 * page and marks it as checked.
	 */
	private SearchResults fetchSearchResults(SearchEngine se, PageReader reader, SearchEngineManager manager, Logger logger, String query, SearchEnginePagination.PerPage linksPerPage, int pageIdx, int direction, boolean[] pagesChecked, boolean useUniversalSearch, Date searchDate) throws IOException, InterruptedException {
		int page = pageIdx;
		if (direction == 0) {
			page = findUnusedPage(pagesChecked, page);
		}

		if(direction < 0) {
			int offset = direction;
			while ((page + offset >= 0) && (page + offset < pagesChecked.length) && pagesChecked[page + offset]) {
				offset = offset < 0 ? offset - 1 : offset + 1;
			}
			page += offset;
		} else {
			int offset = direction;
			while ((page + offset < pagesChecked.length) && (page + offset >= 0) && pagesChecked[page + offset]) {
				offset = offset < 0 ? offset - 1 : offset + 1;
			}
			page += offset;
		}

		// Out of range means the step moved past the first or last page, or findUnusedPage found
		// no free page.
		if (page == -1 || page >= pagesChecked.length) {
			return null;
		} else {
			SearchEngineQuery.Keyword sq = new SearchEngineQuery.Keyword(query, linksPerPage, page, useUniversalSearch);
			SearchResults results = se.search(reader, manager, logger, sq, searchDate);
			// Marks the page index that the results report, which is what later steps check.
			pagesChecked[results.getPage()] = true;
			return results;
		}
	}

	/**
	 * Orders all page indices with PageDistanceComparator built from the base page and returns the
	 * first unchecked one. It returns -1 when every page is checked or the base page is past the
	 * end of the array.
	 */
	private static int findUnusedPage(boolean[] pagesChecked, int page) {
		if (page < pagesChecked.length) {
			// The indices are boxed because Arrays.sort with a Comparator needs objects.
			Integer[] offsets = new Integer[pagesChecked.length];
			for (int i = 0; i < pagesChecked.length; i++) {
				offsets[i] = i;
			}
			final int basePage = page;
			Arrays.sort(offsets, new PageDistanceComparator(basePage));
			for (int i = 0; i < pagesChecked.length; i++) {
				if (!pagesChecked[offsets[i]]) {
					return offsets[i];
				}
			}
		}
		return -1;
	}

	/**
	 * Fetches the first page, matches every remaining domain on it, and follows getNextPageSearch.
	 * It stops once all domains are placed, searchLimits.limit stops it, or there is no next page.
	 * In multiple-positions mode the domain list never shrinks, so the scan runs until the limit
	 * or the last page. At the end, cached positions that were not found again are deleted.
	 */
	private Map<UnicodeURL, List<KeyPositionResult>> queryWithPage(SearchEngine se, PageReader reader, SearchEngineManager manager, KeywordTrackingSettings trackingSettings, Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos, SearchEnginePagination.PerPage linksPerPage, Logger logger, String query, Date searchDate, boolean fromMenu) throws IOException, InterruptedException {
		KeywordsSearchLimits searchLimits = trackingSettings.getKeywordsSearchLimits();
		// When true, every match on every page is collected; when false, only the first match for
		// each domain.
		boolean trakMostPopularPositions = trackingSettings.isTrackMultiplePositions();

		// Список найденных результатов
		Map<UnicodeURL, List<KeyPositionResult>> result = new HashMap<UnicodeURL, List<KeyPositionResult>>();

		// Список позиций для удаления из кэша
		Map<UnicodeURL, List<Integer>> obsoleteResults = copyLastFoundPositions(domainInfos);

		// Working list of domains still to place. In single-position mode, found domains are taken
		// out of it.
		List<UnicodeURL> domains = new ArrayList<UnicodeURL>(domainInfos.keySet());

		// Список доменов на удаление
		Set<UnicodeURL> invalidDomains = new HashSet<UnicodeURL>(domainInfos.keySet());

		String engineType = se.getType().getType();
		// findResults fills this from page 0 only; it is attached to the results of unfound
		// domains.
		HashSet<UniversalSearchType> universalTypesFound = new HashSet<UniversalSearchType>();

		int resultsLimit = searchLimits.getPositionsLimit();
		if(fromMenu && (resultsLimit > 100)) {
			resultsLimit = 100;
		}

		SearchEngineQuery.Keyword sq = new SearchEngineQuery.Keyword(query, linksPerPage, trackingSettings.isUseUniversalSearch());
		// The page size comes from linksPerPage. No page index is given, so the engine's first
		// page is fetched.
		SearchResults results = se.search(reader, manager, logger, sq, searchDate);

		while (results != null) {
			int foundPositions = 0;
			for (int i = 0; i < domains.size(); i++) {
				UnicodeURL domain = domains.get(i);
				PositionAnalyzerDomainInfo domainInfo = domainInfos.get(domain);
				boolean www = domainInfo.isTreatWwwAndNonWww();
				boolean sub = domainInfo.isIncludeSubdomains();

				List<KeyPositionResult> sr = findResults(results, domain, www, sub, trakMostPopularPositions, resultsLimit, universalTypesFound);

				if(trakMostPopularPositions) {
					// foundPositions counts the domains matched in a row on this page; a miss
					// resets it to 0.
					if(!sr.isEmpty() && (foundPositions != domains.size())) {
						for(KeyPositionResult kpr : sr) {
							int position = kpr.getPosition();

							// Each position is cached with the whole page text. removePosition
							// then keeps that position out of the deletions at the end.
							cacheWorker.saveToCache(results.getPageText(), domain, engineType, query, position);

							removePosition(obsoleteResults, domain, position);
						}

						// Appends across pages, so a domain's list holds its positions in page
						// order.
						List<KeyPositionResult> domainRes = result.get(domain);
						if(domainRes != null) {
							domainRes.addAll(sr);
						} else {
							List<KeyPositionResult> lst = new ArrayList<KeyPositionResult>();

							lst.addAll(sr);

							result.put(domain, lst);
						}

						invalidDomains.remove(domain);
					
						foundPositions++;
					} else {
						foundPositions = 0;
					}
				} else {
					if (sr.isEmpty()) {
						continue;
					}

					for (KeyPositionResult kpr : sr) {
						int position = kpr.getPosition();

						cacheWorker.saveToCache(results.getPageText(), domain, engineType, query, position);

						removePosition(obsoleteResults, domain, position);
					}

					// In this mode the first match is final, and later pages are not checked for
					// this domain.
					result.put(domain, sr);

					domains.remove(domain);
					invalidDomains.remove(domain);
					// the next domain has moved into this index
					i--;
				}
			}

			if (domains.isEmpty()) {
				break;
			}

			// limit uses the current page and the menu flag to decide whether further pages may be
			// fetched.
			if(searchLimits.limit(results, fromMenu)) {
				break;
			}

			results = results.getNextPageSearch();
		}

		// Если позиция не найдена, то для кеша и результата она считается последней возможной
		for (UnicodeURL invalidDomain : invalidDomains) {
			result.put(invalidDomain, Arrays.asList(new KeyPositionResult(resultsLimit, universalTypesFound)));
		}

		// Список последних позиций ключа в базе надо удалить
		for (Map.Entry<UnicodeURL, List<Integer>> entry : obsoleteResults.entrySet()) {
			UnicodeURL domain = entry.getKey();

			for (Integer position : entry.getValue()) {
				cacheWorker.deleteFromCache(domain, engineType, query, position);
			}
		}

		return result;
	}

	/**
	 * position is an Integer, so List.remove(Object) removes that value rather than the element at
	 * that index: [12, 3] with position 3 leaves [12]. An emptied list drops the domain, so
	 * nothing is deleted for it.
	 */
	private void removePosition(Map<UnicodeURL, List<Integer>> obsoleteResults, UnicodeURL domain, Integer position) {
		List<Integer> integerList = obsoleteResults.get(domain);
		if(integerList != null) {
			if(integerList.contains(position)) {
				integerList.remove(position);
			}

			if(integerList.isEmpty()) {
				obsoleteResults.remove(domain);
			}
		} else {
			obsoleteResults.remove(domain);
		}
	}

	/**
	 * Copies each list, so later removals leave the domain infos' own lists unchanged.
	 */
	private Map<UnicodeURL, List<Integer>> copyLastFoundPositions(Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos) {
		Map<UnicodeURL, List<Integer>> result = new HashMap<UnicodeURL, List<Integer>>();
		for (Map.Entry<UnicodeURL, PositionAnalyzerDomainInfo> entry :domainInfos.entrySet()) {
			result.put(entry.getKey(), new ArrayList<Integer>(entry.getValue().getLastFoundPosition()));
		}
		return result;
	}

	/**
	 * Single-position lookup through findResults. Returns null when the page is null or has no
	 * match.
	 */
	private static KeyPositionResult findFirstResult(SearchResults results, UnicodeURL domain, boolean includeWww, boolean includeSubdomains, int resultsLimit, Set<UniversalSearchType> universalTypesFound) throws IOException, InterruptedException {
		List<KeyPositionResult> res = findResults(results, domain, includeWww, includeSubdomains, false, resultsLimit, universalTypesFound);

		KeyPositionResult kpr = null;
		if(!res.isEmpty()) {
			kpr = res.get(0);
		}
		return kpr;
	}

	/**
	 * A null page gives an empty list. The tracked URL's host, path and query are normalized once.
	 * matchesUrl then compares them with every record of every result block.
	 */
	private static List<KeyPositionResult> findResults(SearchResults results, UnicodeURL domain, boolean includeWww, boolean includeSubdomains, boolean trakMostPopularPositions, int resultsLimit, Set<UniversalSearchType> universalTypesFound) throws IOException, InterruptedException {
		List<KeyPositionResult> result = new ArrayList<KeyPositionResult>();

		if((results == null)) {
			return result;
		}

		String comparableDomain = getComparableHost(domain, includeWww);
		String comparablePath = getComparablePath(domain);
		String comparableQuery = domain.getQuery();

		List<SearchResults.Result> resultline = results.getFoundResults();

		for(int i = 0; i < resultline.size(); i++) {
			SearchResults.Result res = resultline.get(i);

			UniversalSearchType searchResultType = res.getSearchResultType();

			// Сбор уникальных типов универсального поиска.
			if((searchResultType != null) && (results.getPage() == 0)) {
				// Universal types come only from the first page, and from every block there,
				// whether it matched or not.
				universalTypesFound.add(searchResultType);
			}

			UnicodeURL[] records = res.getRecords();

			for(int j = 0; j < records.length; j++) {
				// With multiple positions, every matching record adds a result, so one block can
				// add several. Otherwise only the first match is added and later records are
				// ignored.
				if(trakMostPopularPositions) {
					if(matchesUrl(comparableDomain, comparablePath, comparableQuery, includeWww, includeSubdomains, records[j])) {
						addResult(result, results, searchResultType, universalTypesFound, records[j], resultsLimit, i, j);
					}
				} else if(result.isEmpty()) {
					if(matchesUrl(comparableDomain, comparablePath, comparableQuery, includeWww, includeSubdomains, records[j])) {
						addResult(result, results, searchResultType, universalTypesFound, records[j], resultsLimit, i, j);
					}
				}
			}
		}

		return result;
	}

	private static void addResult(List<KeyPositionResult> result, SearchResults results, UniversalSearchType universalSearchType, Set<UniversalSearchType> universalTypesFound, UnicodeURL foundDomain, int resultsLimit, int i, int j) {
		// The position counts blocks, not records: with 10 earlier results and block i = 2, it is
		// 13. The second value is the record's place inside a universal block (j + 1), or 0 for a
		// plain result.
		int tmpPosition = results.getPreviousResultsCount() + i + 1;

		// The check is strictly below the limit: with a limit of 100, position 100 is not added,
		// so the domain counts as not found on that page.
		if(tmpPosition < resultsLimit) {
			result.add(new KeyPositionResult(tmpPosition, universalSearchType == null ? 0 : j + 1, resultsLimit, foundDomain, universalSearchType, universalTypesFound));
		}
	}

	/**
	 * The host must equal the tracked host or, with subdomains on, end in "." plus it: example.com
	 * matches blog.example.com but not myexample.com. With no tracked query, an empty path matches
	 * any page, and a path without '*' must match whole segments at the start. With a query, the
	 * path must be equal or fit the wildcard, and the query must be equal.
	 */
	static boolean matchesUrl(String comparableHost, String comparablePath, String comparableQuery, boolean includeWww, boolean includeSubdomains, UnicodeURL foundDomain) {
		String comparableFoundHost = getComparableHost(foundDomain, includeWww);
		boolean sameDomain = comparableHost.equals(comparableFoundHost) || (includeSubdomains && comparableFoundHost.endsWith("." + comparableHost));
		if (sameDomain) {
			if (StringUtil.isEmpty(comparableQuery)) {
				if (StringUtil.isEmpty(comparablePath)) {
					return true;
				} else {
					String comparableFoundPath = getComparablePath(foundDomain);
					// Only the first '*' is a wildcard; any later '*' is matched literally.
					int idx = comparablePath.indexOf('*');
					if (idx == -1) {
						return isPathPrefix(comparablePath, comparableFoundPath, false);
					} else {
						return matchesWildcardPath(comparablePath, comparableFoundPath, idx);
					}
				}
			} else {
				String comparableFoundPath = getComparablePath(foundDomain);
				String comparableFoundQuery = foundDomain.getQuery();
				int idx = comparablePath.indexOf('*');
				if (idx == -1) {
					boolean samePathAndQuery = comparableFoundPath.equals(comparablePath) && comparableQuery.equals(comparableFoundQuery);
					return samePathAndQuery;
				} else {
					boolean samePathAndQuery = matchesWildcardPath(comparablePath, comparableFoundPath, idx) && comparableQuery.equals(comparableFoundQuery);
					return samePathAndQuery;
				}
			}
		}
		return false;
	}

	private static boolean matchesWildcardPath(String comparablePath, String comparableFoundPath, int pos) {
		String start = comparablePath.substring(0, pos);
		String end = comparablePath.substring(pos + 1, comparablePath.length());
		return isPathPrefix(start, comparableFoundPath, true) && isPathSuffix(end, comparableFoundPath);
	}

	/**
	 * Compares character by character. When partialStartSegment is false, the prefix must end at a
	 * '/' or at the end of the path: /blog matches /blog and /blog/a but not /blogs.
	 */
	private static boolean isPathPrefix(String start, String path, boolean partialStartSegment) {
		if (path.length() < start.length()) {
			return false;
		}

		char[] startChars = start.toCharArray();
		char[] pathChars = path.toCharArray();

		for (int i = 0; i < startChars.length; i++) {
			if (startChars[i] != pathChars[i]) {
				return false;
			}
		}

		if (!partialStartSegment && path.length() != start.length() && pathChars[start.length()] != '/') {
			return false;
		}

		return true;
	}

	/**
	 * Compares from the last character backward; an empty end matches any path.
	 */
	private static boolean isPathSuffix(String end, String path) {
		if (path.length() < end.length()) {
			return false;
		}

		char[] endChars = end.toCharArray();
		char[] pathChars = path.toCharArray();

		for (int i = 1; i <= endChars.length; i++) {
			if (endChars[endChars.length - i] != pathChars[pathChars.length - i]) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Lowercased, with www removed by StringUtil.removeWWWfromHost when www and non-www are treated alike.
	 */
	static String getComparableHost(UnicodeURL foundDomain, boolean includeWww) {
		return (includeWww ? StringUtil.removeWWWfromHost(foundDomain) : foundDomain.getUnicodeHost()).toLowerCase();
	}

	/**
	 * Lowercases the path and drops one trailing slash, so /Blog/ and /blog compare equal. A path
	 * of / becomes empty, which matchesUrl treats as any page.
	 */
	static String getComparablePath(UnicodeURL foundDomain) {
		String path = foundDomain.getPath().toLowerCase();
		int length = path.length();
		if (length > 0 && path.charAt(length - 1) == '/') {
			path = path.substring(0, length - 1);
		}
		
		return path;
	}

	/**
	 * This accessor and the run methods below are how the nested AnalyzerMethod classes reach the
	 * analyzer they hold.
	 */
	static ISearchEngineSettings engineSettingsOf(KeyPositionAnalyzer analyzer) {
		return analyzer.engineSettings;
	}

	static SearchEngineType searchEngineTypeOf(KeyPositionAnalyzer analyzer) {
		return analyzer.searchEngineType;
	}

	static SearchEngineManager searchEngineManagerOf(KeyPositionAnalyzer analyzer) {
		return analyzer.searchEngineManager;
	}

	static Map<UnicodeURL, List<KeyPositionResult>> runQueryMinPage(KeyPositionAnalyzer analyzer, SearchEngine se, PageReader reader, SearchEngineManager manager, KeywordTrackingSettings trackingSettings, Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos, Logger logger, String query, Date searchDate, boolean fromMenu) throws IOException, InterruptedException {
		return analyzer.queryMinPage(se, reader, manager, trackingSettings, domainInfos, logger, query, searchDate, fromMenu);
	}

	static Map<UnicodeURL, List<KeyPositionResult>> runQueryApproximate(KeyPositionAnalyzer analyzer, SearchEngine se, PageReader reader, SearchEngineManager manager, KeywordTrackingSettings trackingSettings, Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos, Logger logger, String query, Date searchDate, boolean fromMenu) throws IOException, InterruptedException {
		return analyzer.queryApproximate(se, reader, manager, trackingSettings, domainInfos, logger, query, searchDate, fromMenu);
	}

	static Map<UnicodeURL, List<KeyPositionResult>> runQueryMaxPageWithOthers(KeyPositionAnalyzer analyzer, SearchEngine se, PageReader reader, SearchEngineManager manager, KeywordTrackingSettings trackingSettings, Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos, Logger logger, String query, Date searchDate, boolean fromMenu) throws IOException, InterruptedException {
		return analyzer.queryMaxPageWithOthers(se, reader, manager, trackingSettings, domainInfos, logger, query, searchDate, fromMenu);
	}

	/**
	 * One search method for one query. Each subclass chooses which scan getProxifiedPosition runs,
	 * and getPosition passes the method itself to KeyPositionQuery.
	 */
	public abstract static class AnalyzerMethod
	{
		protected final IProxifiedConnectionSettings settings;
		private ISearchEngineHumanEmulationStrategy humanEmulationStrategy;
		final KeyPositionAnalyzer analyzer;
		protected final String query;

		protected AnalyzerMethod(KeyPositionAnalyzer analyzer, IProxifiedConnectionSettings connectionSettings, ISearchEngineHumanEmulationStrategy humanEmulationStrategy, String query)
		{
			this.analyzer = analyzer;
			this.settings = connectionSettings;
			this.humanEmulationStrategy = humanEmulationStrategy;
			this.query = query;
		}

		abstract Map<UnicodeURL, List<KeyPositionResult>> getProxifiedPosition(SearchEngine se, PageReader client, Logger logger, SearchEngineManager manager, boolean fromMenu)
			throws IOException, InterruptedException;

		public Map<UnicodeURL, List<KeyPositionResult>> getPosition(Logger logger)
			throws IOException, InterruptedException
		{
			SearchEngine se = SearchEngineList.getInstance().get(KeyPositionAnalyzer.engineSettingsOf(this.analyzer), KeyPositionAnalyzer.searchEngineTypeOf(this.analyzer));
			// Google or customize types, AOL and Yandex get the MULTI proxifier cache; every other
			// engine gets NONE.
			Proxifier.CacheType cacheType = usesMultiCache(this.analyzer.getSearchEngineType().getMajorType().getMajorType()) ? Proxifier.CacheType.MULTI : Proxifier.CacheType.NONE;
			IProxifier positionQuery = new KeyPositionQuery(this, se, this.settings, this.humanEmulationStrategy, cacheType, KeyPositionAnalyzer.searchEngineManagerOf(this.analyzer), logger, this.query);
			// The cast assumes the query result is the position map.
			return (Map<UnicodeURL, List<KeyPositionResult>>) positionQuery.query(logger);
		}

		private boolean usesMultiCache(MajorSearchEngineType.MajorType type) {
			return (MajorSearchEngineType.MajorType.isGoogleOrCustomizeType(type)) || (type == MajorSearchEngineType.MajorType.AOL) || (type == MajorSearchEngineType.MajorType.YANDEX);
		}

		public String getQuery() {
			return this.query;
		}

		/**
		 * Searches around each domain's last known position when every domain has one.
		 */
		public static class LastKnown extends AnalyzerMethod
		{
			private final KeywordTrackingSettings trackingSettings;
			private final Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos;

			public LastKnown(KeyPositionAnalyzer analyzer, IProxifiedConnectionSettings connectionSettings, ISearchEngineHumanEmulationStrategy humanEmulationStrategy, String query, KeywordTrackingSettings trackingSettings, Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos)
			{
				super(analyzer, connectionSettings, humanEmulationStrategy, query);
				this.domainInfos = domainInfos;
				this.trackingSettings = trackingSettings;
			}

			@Override
			Map<UnicodeURL, List<KeyPositionResult>> getProxifiedPosition(SearchEngine se, PageReader client, Logger logger, SearchEngineManager manager, boolean fromMenu) throws IOException, InterruptedException {
				// Without a last known position for every domain, fall back to a full scan
				for (UnicodeURL domain : this.domainInfos.keySet()) {
					if (this.domainInfos.get(domain).getLastFoundPosition().isEmpty())
						return KeyPositionAnalyzer.runQueryMinPage(this.analyzer, se, client, manager, this.trackingSettings, this.domainInfos, logger, this.query, this.settings.getKBUpdateDate(), fromMenu);
				}
				// Every domain has a last position here, which queryApproximate reads with get(0).
				// A position past the limit still falls back to the page-by-page scan inside it.
				return KeyPositionAnalyzer.runQueryApproximate(this.analyzer, se, client, manager, this.trackingSettings, this.domainInfos, logger, this.query, this.settings.getKBUpdateDate(), fromMenu);
			}
		}

		/**
		 * Scans with the largest page size. When the engine's smallest and largest page sizes are
		 * equal, it runs the smallest-page scan instead.
		 */
		public static class MaxApproximate extends AnalyzerMethod
		{
			private final KeywordTrackingSettings trackingSettings;
			private final Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos;

			public MaxApproximate(KeyPositionAnalyzer analyzer, IProxifiedConnectionSettings connectionSettings, ISearchEngineHumanEmulationStrategy humanEmulationStrategy, String query, KeywordTrackingSettings trackingSettings, Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos)
			{
				super(analyzer, connectionSettings, humanEmulationStrategy, query);
				this.domainInfos = domainInfos;
				this.trackingSettings = trackingSettings;
			}

			@Override
			public Map<UnicodeURL, List<KeyPositionResult>> getProxifiedPosition(SearchEngine se, PageReader client, Logger logger, SearchEngineManager manager, boolean fromMenu) throws IOException, InterruptedException {
				SearchEnginePagination perPage = ((DirectSearchEngine)se).getQueryParser().getLinksPerPage();
			int minPageLength = SearchEnginePagination.MIN.getPerPage(perPage);
				int maxPageLength = SearchEnginePagination.MAX.getPerPage(perPage);
				if (minPageLength == maxPageLength)
					return KeyPositionAnalyzer.runQueryMinPage(this.analyzer, se, client, manager, this.trackingSettings, this.domainInfos, logger, this.query, this.settings.getKBUpdateDate(), fromMenu);
				return KeyPositionAnalyzer.runQueryMaxPageWithOthers(this.analyzer, se, client, manager, this.trackingSettings, this.domainInfos, logger, this.query, this.settings.getKBUpdateDate(), fromMenu);
			}
		}

		/**
		 * Always runs the page-by-page scan with the smallest page size.
		 */
		public static class Successive extends AnalyzerMethod
		{
			private final KeywordTrackingSettings trackingSettings;
			private final Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos;

			public Successive(KeyPositionAnalyzer analyzer, IProxifiedConnectionSettings connectionSettings, ISearchEngineHumanEmulationStrategy humanEmulationStrategy, String query, KeywordTrackingSettings trackingSettings, Map<UnicodeURL, PositionAnalyzerDomainInfo> domainInfos)
			{
				super(analyzer, connectionSettings, humanEmulationStrategy, query);
				this.domainInfos = domainInfos;
				this.trackingSettings = trackingSettings;
			}

			@Override
			public Map<UnicodeURL, List<KeyPositionResult>> getProxifiedPosition(SearchEngine se, PageReader client, Logger logger, SearchEngineManager manager, boolean fromMenu) throws IOException, InterruptedException {
				return KeyPositionAnalyzer.runQueryMinPage(this.analyzer, se, client, manager, this.trackingSettings, this.domainInfos, logger, this.query, this.settings.getKBUpdateDate(), fromMenu);
			}
		}
	}
}
