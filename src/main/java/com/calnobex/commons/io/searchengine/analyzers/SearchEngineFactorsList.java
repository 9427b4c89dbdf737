/*
 * Registers each ranking factor type in a static list as the constants initialize, in declaration
 * order. It also offers lookup by key, copies of the list and a factory for analyzers. Each
 * constant carries a key, a display name, the boxed value class, a factor group, a URL group and
 * whether larger or smaller values rank better. Deserialized factor types resolve back to these
 * constants through getFactorType.
 */
package com.calnobex.commons.io.searchengine.analyzers;

import com.calnobex.commons.io.searchengine.analyzers.data.PageInfo;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType.BetterValue;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType.FactorGroupType;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType.URLGroupType;
import com.calnobex.commons.io.searchengine.searchengines.data.ISearchEngineSettings;
import com.calnobex.commons.io.utils.ip.data.IP;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchEngineFactorsList {
	/**
	 * Must be declared before the constants. Static fields initialize top to bottom and factor
	 * adds to this list, so a later declaration would leave it null when the first constant is
	 * built.
	 */
	private static final List<SearchEngineFactorType<?>> ALL = new ArrayList<SearchEngineFactorType<?>>();

	/**
	 * Together with YAHOO and MSN, the analyzer counts these with a link: query on the host. MSN's
	 * row is served by the Bing engine.
	 */
	public static final SearchEngineFactorType<Integer> GOOGLE = factor("GOOGLE", "Links in Google", Integer.class, FactorGroupType.LINKS, URLGroupType.PAGE, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Integer> YAHOO = factor("YAHOO", "Links in Yahoo!", Integer.class, FactorGroupType.LINKS, URLGroupType.PAGE, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Integer> MSN = factor("MSN", "Links in Bing", Integer.class, FactorGroupType.LINKS, URLGroupType.PAGE, BetterValue.MORE_IS_BETTER);
	/**
	 * This and YAHOO_PAGE_POP are the page-level variants, which query link: with the full URL.
	 */
	public static final SearchEngineFactorType<Integer> GOOGLE_PAGE_POP = factor("GOOGLE_PAGE_POP", "Page links in Google", Integer.class, FactorGroupType.LINKS, URLGroupType.PAGE, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Integer> YAHOO_PAGE_POP = factor("YAHOO_PAGE_POP", "Page links in Yahoo!", Integer.class, FactorGroupType.LINKS, URLGroupType.PAGE, BetterValue.MORE_IS_BETTER);
	/**
	 * No analyzer row names this type, so the analyzer's check returns null for it.
	 */
	public static final SearchEngineFactorType<Integer> PAGE_GOOGLE_PR = factor("PAGE_GOOGLE_PR", "Page PageRank", Integer.class, FactorGroupType.LINKS, URLGroupType.PAGE, BetterValue.MORE_IS_BETTER);
	/**
	 * Less is better here. The analyzer counts anchors whose resolved host differs from the page
	 * host.
	 */
	public static final SearchEngineFactorType<Integer> EXTERNAL_LINKS_FACTOR_TYPE = factor("EXTERNAL_LINKS_FACTOR_TYPE", "External links on page", Integer.class, FactorGroupType.LINKS, URLGroupType.PAGE, BetterValue.LESS_IS_BETTER);
	/**
	 * Counts every anchor with an href, whether internal or external.
	 */
	public static final SearchEngineFactorType<Integer> TOTAL_LINKS_FACTOR_TYPE = factor("TOTAL_LINKS_FACTOR_TYPE", "Total links on page", Integer.class, FactorGroupType.LINKS, URLGroupType.PAGE, BetterValue.LESS_IS_BETTER);
	/**
	 * Values are PageInfo objects built from the page title and the description and keywords meta
	 * tags.
	 */
	public static final SearchEngineFactorType<PageInfo> EXTRA_PAGE_INFO_FACTOR_TYPE = factor("EXTRA_PAGE_INFO_FACTOR_TYPE", "Page info", PageInfo.class, FactorGroupType.PAGE_INFO, URLGroupType.PAGE, BetterValue.MORE_IS_BETTER);
	/**
	 * From here through YANDEX_CY, none of these types has an analyzer row, so check returns null
	 * for them.
	 */
	public static final SearchEngineFactorType<Long> PAGE_FACEBOOK_FACTOR_TYPE = factor("PAGE_FACEBOOK_FACTOR_TYPE", "Page Facebook shares", Long.class, FactorGroupType.SOCIAL, URLGroupType.PAGE_SOCIAL_MEDIA, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Long> PAGE_TWITTER_FACTOR_TYPE = factor("PAGE_TWITTER_FACTOR_TYPE", "Page tweets", Long.class, FactorGroupType.SOCIAL, URLGroupType.PAGE_SOCIAL_MEDIA, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Integer> DOMAIN_GOOGLE_PR = factor("DOMAIN_GOOGLE_PR", "Domain PageRank", Integer.class, FactorGroupType.LINKS, URLGroupType.OUTSIDE_DOMAIN, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<IP> DOMAIN_IP_FACTOR_TYPE = factor("DOMAIN_IP_FACTOR_TYPE", "Domain IP", IP.class, FactorGroupType.DOMAIN_INFO, URLGroupType.OUTSIDE_DOMAIN, BetterValue.MORE_IS_BETTER);
	/**
	 * Date-valued: an earlier date compares smaller, and with LESS_IS_BETTER it counts as better.
	 */
	public static final SearchEngineFactorType<Date> DOMAIN_AGE_FACTOR_TYPE = factor("DOMAIN_AGE_FACTOR_TYPE", "Domain age", Date.class, FactorGroupType.DOMAIN_INFO, URLGroupType.OUTSIDE_DOMAIN, BetterValue.LESS_IS_BETTER);
	/**
	 * These are rank positions, so a smaller number wins. The traffic and visits factors below are
	 * volumes, where a larger number wins.
	 */
	public static final SearchEngineFactorType<Integer> ALEXA = factor("ALEXA", "Alexa rank", Integer.class, FactorGroupType.TRAFFIC, URLGroupType.OUTSIDE_DOMAIN, BetterValue.LESS_IS_BETTER);
	public static final SearchEngineFactorType<Integer> SITEANALYTICS_COMPETE_FACTOR_TYPE = factor("SITEANALYTICS_COMPETE_FACTOR_TYPE", "Compete rank", Integer.class, FactorGroupType.TRAFFIC, URLGroupType.OUTSIDE_DOMAIN, BetterValue.LESS_IS_BETTER);
	public static final SearchEngineFactorType<Long> SITEANALYTICS_TRAFFIC_FACTOR_TYPE = factor("SITEANALYTICS_TRAFFIC_FACTOR_TYPE", "Compete traffic", Long.class, FactorGroupType.TRAFFIC, URLGroupType.OUTSIDE_DOMAIN, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Long> VISITS_FACTOR_TYPE = factor("VISITS_FACTOR_TYPE", "Visits", Long.class, FactorGroupType.TRAFFIC, URLGroupType.OUTSIDE_DOMAIN, BetterValue.MORE_IS_BETTER);
	/**
	 * Boolean.compareTo orders false before true, so MORE_IS_BETTER favours true for these listing
	 * flags.
	 */
	public static final SearchEngineFactorType<Boolean> DMOZ_PRESENCE_FACTOR_TYPE = factor("DMOZ_PRESENCE_FACTOR_TYPE", "DMOZ listing", Boolean.class, FactorGroupType.DOMAIN_INFO, URLGroupType.OUTSIDE_DOMAIN, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Boolean> YAHOO_PRESENCE_FACTOR_TYPE = factor("YAHOO_PRESENCE_FACTOR_TYPE", "Yahoo! Directory listing", Boolean.class, FactorGroupType.DOMAIN_INFO, URLGroupType.OUTSIDE_DOMAIN, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Boolean> CONTACT_INFO_FACTOR_TYPE = factor("CONTACT_INFO_FACTOR_TYPE", "Contact info", Boolean.class, FactorGroupType.DOMAIN_INFO, URLGroupType.OUTSIDE_DOMAIN, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Integer> YANDEX_CY = factor("YANDEX_CY", "Yandex TIC", Integer.class, FactorGroupType.LINKS, URLGroupType.OUTSIDE_DOMAIN, BetterValue.MORE_IS_BETTER);
	/**
	 * These four are the analyzer's site: queries, one per engine. Declaring them Long keeps
	 * counts above Integer.MAX_VALUE intact.
	 */
	public static final SearchEngineFactorType<Long> GOOGLE_INDEXED_PAGES_FACTOR_TYPE = factor("GOOGLE_INDEXED_PAGES_FACTOR_TYPE", "Pages in Google index", Long.class, FactorGroupType.INDEXATION, URLGroupType.INDEXATION, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Long> BING_INDEXED_PAGES_FACTOR_TYPE = factor("BING_INDEXED_PAGES_FACTOR_TYPE", "Pages in Bing index", Long.class, FactorGroupType.INDEXATION, URLGroupType.INDEXATION, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Long> YAHOO_INDEXED_PAGES_FACTOR_TYPE = factor("YAHOO_INDEXED_PAGES_FACTOR_TYPE", "Pages in Yahoo! index", Long.class, FactorGroupType.INDEXATION, URLGroupType.INDEXATION, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Long> YANDEX_INDEXED_PAGES_FACTOR_TYPE = factor("YANDEX_INDEXED_PAGES_FACTOR_TYPE", "Pages in Yandex index", Long.class, FactorGroupType.INDEXATION, URLGroupType.INDEXATION, BetterValue.MORE_IS_BETTER);
	/**
	 * Domain-wide social counters. Like the page-level ones, none of them has an analyzer row.
	 */
	public static final SearchEngineFactorType<Long> DOMAIN_FACEBOOK_FACTOR_TYPE = factor("DOMAIN_FACEBOOK_FACTOR_TYPE", "Domain Facebook shares", Long.class, FactorGroupType.SOCIAL, URLGroupType.DOMAIN_SOCIAL_MEDIA, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Long> DOMAIN_TWITTER_FACTOR_TYPE = factor("DOMAIN_TWITTER_FACTOR_TYPE", "Domain tweets", Long.class, FactorGroupType.SOCIAL, URLGroupType.DOMAIN_SOCIAL_MEDIA, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Long> DOMAIN_DELICIOUS_NUMBER_FACTOR_TYPE = factor("DOMAIN_DELICIOUS_NUMBER_FACTOR_TYPE", "Delicious bookmarks", Long.class, FactorGroupType.SOCIAL, URLGroupType.DOMAIN_SOCIAL_MEDIA, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Long> DOMAIN_DIIGO_MENTION = factor("DOMAIN_DIIGO_MENTION", "Diigo bookmarks", Long.class, FactorGroupType.SOCIAL, URLGroupType.DOMAIN_SOCIAL_MEDIA, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Long> DOMAIN_SOCIAL_MENTION = factor("DOMAIN_SOCIAL_MENTION", "Social mentions", Long.class, FactorGroupType.SOCIAL, URLGroupType.DOMAIN_SOCIAL_MEDIA, BetterValue.MORE_IS_BETTER);
	public static final SearchEngineFactorType<Long> DOMAIN_STUMBLEUPON_FACTOR_TYPE = factor("DOMAIN_STUMBLEUPON_FACTOR_TYPE", "StumbleUpon views", Long.class, FactorGroupType.SOCIAL, URLGroupType.DOMAIN_SOCIAL_MEDIA, BetterValue.MORE_IS_BETTER);

	/**
	 * The class holds no instance state, so every caller shares this single object.
	 */
	private static final SearchEngineFactorsList INSTANCE = new SearchEngineFactorsList();

	/**
	 * The raw Comparable bound matches SearchEngineFactorType's. Each call appends to ALL, so a
	 * duplicate key would be registered twice and lookups would return the first entry.
	 */
	private static <T extends Comparable> SearchEngineFactorType<T> factor(String key, String name, Class<T> fieldType,
			FactorGroupType group, URLGroupType urlGroup, BetterValue betterValue) {
		SearchEngineFactorType<T> type = new SearchEngineFactorType<T>(key, name, fieldType, group, urlGroup, betterValue);
		ALL.add(type);
		return type;
	}

	public static SearchEngineFactorsList getInstance() {
		return INSTANCE;
	}

	/**
	 * Scans in declaration order and returns null, rather than throwing, for a key that matches
	 * nothing.
	 */
	public static SearchEngineFactorType getFactorType(String key) {
		for (SearchEngineFactorType<?> type : ALL) {
			if (type.getKey().equals(key)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Returns a read-only snapshot, so callers cannot change ALL through it.
	 */
	public Collection<SearchEngineFactorType> getAllRankingFactorsTypes() {
		return Collections.<SearchEngineFactorType>unmodifiableList(new ArrayList<SearchEngineFactorType>(ALL));
	}

	/**
	 * Returns a fresh mutable set in declaration order. Changes to it do not reach ALL, and types
	 * with equal keys collapse into one entry.
	 */
	public Set<SearchEngineFactorType<? extends Comparable>> getAllRankingFactorsTypesExt() {
		return new LinkedHashSet<SearchEngineFactorType<? extends Comparable>>(ALL);
	}

	/**
	 * Builds a new analyzer on every call. The analyzer resolves its source and engine from the
	 * type when it is constructed.
	 */
	public SearchEngineFactorAnalyzer getAnalyzer(SearchEngineFactorType<?> factorType, ISearchEngineSettings settings) {
		return new SearchEngineFactorAnalyzer(factorType, settings);
	}
}
