/*
 * Builds the default table layouts for analysed page records: nine workspaces with their columns,
 * row filters and grouping. It also adds a link-risk column to saved layouts.
 * getTableViewSettingsList creates each workspace and appends column properties in a fixed order.
 * Columns tied to a search engine factor are added only when availableFactors contains that
 * factor. The method then attaches row filters and groups every workspace by page. The
 * create*TableFilter methods build composite URL filters and install them on the workspace passed
 * in. The string constants are produced at class load by prepare and then decode, so neither of
 * those methods may read a static field.
 */
package com.calnobex.spyglass.util;

import com.calnobex.commons.application.modules.io.searchengine.data.PageInfoFields;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.CompositPopularityMapField;
import com.calnobex.commons.data.field.types.URLType;
import com.calnobex.commons.gui.ctable.LogicalOperation;
import com.calnobex.commons.gui.ctable.filter.CompositeTableRowFilter;
import com.calnobex.commons.gui.ctable.viewsets.data.ColumnsProperties;
import com.calnobex.commons.gui.ctable.viewsets.data.ColumnsProperty;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspace;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspaces;
import com.calnobex.commons.gui.ctable.viewsets.data.WorkspacesList;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.analyzers.util.FilterSiteWithResourcePages;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.BacklinkStatus;
import com.calnobex.spyglass.data.fields.types.BacklinkStatusType;

import java.util.List;

public class DefaultTableViewSettings {

    // Index 0 is the link risk column identifier, the rest are workspace name keys
    private static final String[] KEYS = {
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare(""))
    };

    /**
     * Column keys used by several workspaces, resolved once at class load.
     */
    private static final String TITLE_FIELD_KEY = PageInfoFields.TITLE_FIELD.getKey();

    private static final String DESCRIPTION_POPULARITY_KEY = PageInfoFields.
            createPopularityField(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, PageInfoFields.DESCRIPTION_FIELD).getThisField().getKey();

    private static final String KEYWORDS_POPULARITY_KEY = PageInfoFields.
            createPopularityField(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, PageInfoFields.KEYWORDS_FIELD).getThisField().getKey();

    /**
     * Paired by index with DOMAIN_DEFAULT_COLUMNS_WIDTH. The loops read ids up to the width
     * array's length, so this array must be at least that long or an
     * ArrayIndexOutOfBoundsException follows.
     */
    public static final String[] DOMAIN_DEFAULT_COLUMNS_IDS = new String[] {AnalyzeRecord.DOMAIN.getKey()};

    /**
     * Candidate domain-level factor columns. Entry i pairs with DOMAIN_FACTOR_WIDTHS[i]. A factor
     * becomes a column only if availableFactors also contains it.
     */
    private static final SearchEngineFactorType<?>[] DOMAIN_FACTOR_TYPES = new SearchEngineFactorType[] {
            SearchEngineFactorsList.GOOGLE,
            SearchEngineFactorsList.MSN,
            SearchEngineFactorsList.YAHOO,
            SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE,
            SearchEngineFactorsList.DOMAIN_GOOGLE_PR,
            SearchEngineFactorsList.DMOZ_PRESENCE_FACTOR_TYPE,
            SearchEngineFactorsList.YAHOO_PRESENCE_FACTOR_TYPE,
            SearchEngineFactorsList.ALEXA,
            SearchEngineFactorsList.DOMAIN_AGE_FACTOR_TYPE,
            SearchEngineFactorsList.CONTACT_INFO_FACTOR_TYPE,
            SearchEngineFactorsList.YANDEX_CY
    };

    /**
     * Paired by index with PAGE_DEFAULT_COLUMNS_WIDTH. These columns are added only when the extra
     * page info factor is available.
     */
    public static final String[] PAGE_DEFAULT_COLUMNS_IDS = new String[] {
            TITLE_FIELD_KEY,
            AnalyzeRecord.SCAN_RESULT_LINKS_BACK.getKey(),
            AnalyzeRecord.SCAN_RESULT_LINK_INFO_ANCHOR_TEXT_OR_BANNER.getKey(),
            AnalyzeRecord.SCAN_RESULT_LINK_INFO_ANCHOR_URL.getKey()
    };

    /**
     * Candidate page-level factor columns. Entry i pairs with PAGE_FACTOR_WIDTHS[i], and the width
     * array's length decides how many entries are looked at.
     */
    private static final SearchEngineFactorType<?>[] PAGE_FACTOR_TYPES = new SearchEngineFactorType[] {
            SearchEngineFactorsList.GOOGLE_PAGE_POP,
            SearchEngineFactorsList.YAHOO_PAGE_POP,
            SearchEngineFactorsList.PAGE_GOOGLE_PR,
            SearchEngineFactorsList.EXTERNAL_LINKS_FACTOR_TYPE,
            SearchEngineFactorsList.TOTAL_LINKS_FACTOR_TYPE
    };

    public static final int[] DOMAIN_DEFAULT_COLUMNS_WIDTH = new int[] {200};

    private static final int[] DOMAIN_FACTOR_WIDTHS = new int[] {};

    public static final int[] PAGE_DEFAULT_COLUMNS_WIDTH = new int[] {};

    private static final int[] PAGE_FACTOR_WIDTHS = new int[] {};

    /**
     * Public and non-final: createBlogsTableFilter reads this array at call time, so assigning a
     * new array changes which URL fragments later blog filters match.
     */
    public static String[] blogKeywords = new String[] {
            decode(prepare("")),
            decode(prepare(""))
    };

    /**
     * availableFactors is checked only with contains, so its entries must equal the
     * SearchEngineFactorsList constants under equals. A null list throws NullPointerException at
     * the first check.
     */
    public static WorkspacesList getTableViewSettingsList(Workspaces workspaces, List<SearchEngineFactorType<? extends Comparable>> availableFactors) {
        WorkspacesList result = new WorkspacesList(workspaces);

        // Every workspace gets result as its owner and PAGE as a constructor argument. KEYS[7]
        // names this list view, and addLinkRiskColumn later uses the same key to find it among
        // saved workspaces.
        Workspace backlinksList = new Workspace(result, new SpyGlassStringKey(KEYS[7]),
                false, AnalyzeRecord.PAGE, true);
        Workspace backlinksTree = new Workspace(result, new SpyGlassStringKey(KEYS[9]),
                true, AnalyzeRecord.PAGE, true);
        Workspace domainsData = new Workspace(result, new SpyGlassStringKey(KEYS[1]),
                true, AnalyzeRecord.PAGE, true);
        Workspace backlinksDetails = new Workspace(result, new SpyGlassStringKey(KEYS[3]),
                true, AnalyzeRecord.PAGE, true);
        Workspace backlinksArchive = new Workspace(result, new SpyGlassStringKey(KEYS[4]),
                true, AnalyzeRecord.PAGE, true);
        Workspace actualBacklinks = new Workspace(result, new SpyGlassStringKey(KEYS[6]),
                true, AnalyzeRecord.PAGE, true);
        Workspace newLinks = new Workspace(result, new SpyGlassStringKey(KEYS[8]),
                true, AnalyzeRecord.PAGE, true);
        Workspace socialMentions = new Workspace(result, new SpyGlassStringKey(KEYS[2]),
                true, AnalyzeRecord.PAGE, true);
        Workspace linkedSites = new Workspace(result, new SpyGlassStringKey(KEYS[5]),
                true, AnalyzeRecord.PAGE, true);

        // This 30-wide column is added to every workspace before any other, so it is first in each
        // column list.
        backlinksList.addColumnProperty("", 30);
        domainsData.addColumnProperty("", 30);
        backlinksTree.addColumnProperty("", 30);
        backlinksDetails.addColumnProperty("", 30);
        backlinksArchive.addColumnProperty("", 30);
        actualBacklinks.addColumnProperty("", 30);
        newLinks.addColumnProperty("", 30);
        socialMentions.addColumnProperty("", 30);
        linkedSites.addColumnProperty("", 30);

        // newLinks gets update date and status before the page column. In every other workspace
        // the page column comes straight after the first column.
        newLinks.addColumnProperty(AnalyzeRecord.UPDATE_DATE.getKey(), 80);
        newLinks.addColumnProperty(AnalyzeRecord.BACKLINK_STATUS.getKey(), 80);

        backlinksList.addColumnProperty(AnalyzeRecord.PAGE.getKey(), 360);
        backlinksTree.addColumnProperty(AnalyzeRecord.PAGE.getKey(), 360);
        backlinksDetails.addColumnProperty(AnalyzeRecord.PAGE.getKey(), 360);
        backlinksArchive.addColumnProperty(AnalyzeRecord.PAGE.getKey(), 360);
        actualBacklinks.addColumnProperty(AnalyzeRecord.PAGE.getKey(), 360);
        newLinks.addColumnProperty(AnalyzeRecord.PAGE.getKey(), 360);
        socialMentions.addColumnProperty(AnalyzeRecord.PAGE.getKey(), 360);
        linkedSites.addColumnProperty(AnalyzeRecord.PAGE.getKey(), 360);

        // linkedSites gets a fixed set of columns, including the visits popularity column,
        // regardless of availableFactors.
        linkedSites.addColumnProperty(AnalyzeRecord.UPDATE_DATE.getKey(), 120);

        linkedSites.addColumnProperty(AnalyzeRecord.BACKLINK_STATUS.getKey(), 100);

        linkedSites.addColumnProperty(AnalyzeRecord.SCAN_RESULT_LINKS_BACK.getKey(), 80);

        linkedSites.addColumnProperty(TITLE_FIELD_KEY, 220);

        linkedSites.addColumnProperty(AnalyzeRecord.SCAN_RESULT_LINK_INFO_ANCHOR_TEXT_OR_BANNER.getKey(), 150);

        linkedSites.addColumnProperty(AnalyzeRecord.SCAN_RESULT_LINK_INFO_ANCHOR_URL.getKey(), 150);

        linkedSites.addColumnProperty(popularityColumnId(SearchEngineFactorsList.VISITS_FACTOR_TYPE), 100);

        // Six social-factor popularity columns, 120 wide each, added without checking
        // availableFactors.
        socialMentions.addColumnProperty(TITLE_FIELD_KEY, 220);
        socialMentions.addColumnProperty(popularityColumnId(SearchEngineFactorsList.DOMAIN_DELICIOUS_NUMBER_FACTOR_TYPE), 120);
        socialMentions.addColumnProperty(popularityColumnId(SearchEngineFactorsList.DOMAIN_DIIGO_MENTION), 120);
        socialMentions.addColumnProperty(popularityColumnId(SearchEngineFactorsList.DOMAIN_SOCIAL_MENTION), 120);
        socialMentions.addColumnProperty(popularityColumnId(SearchEngineFactorsList.DOMAIN_TWITTER_FACTOR_TYPE), 120);
        socialMentions.addColumnProperty(popularityColumnId(SearchEngineFactorsList.DOMAIN_FACEBOOK_FACTOR_TYPE), 120);
        socialMentions.addColumnProperty(popularityColumnId(SearchEngineFactorsList.DOMAIN_STUMBLEUPON_FACTOR_TYPE), 120);

        socialMentions.addColumnProperty(AnalyzeRecord.SCAN_RESULT_LINKS_BACK.getKey(), 80);

        // Goes to the six backlink workspaces, not to domainsData, socialMentions or linkedSites.
        // The loop stops at the width array's length: with two widths, only ids 0 and 1 would be
        // added.
        if(availableFactors.contains(SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE)) {
            for(int i = 0; i < PAGE_DEFAULT_COLUMNS_WIDTH.length; i++) {
                 backlinksList.addColumnProperty(PAGE_DEFAULT_COLUMNS_IDS[i], PAGE_DEFAULT_COLUMNS_WIDTH[i]);
                 backlinksTree.addColumnProperty(PAGE_DEFAULT_COLUMNS_IDS[i], PAGE_DEFAULT_COLUMNS_WIDTH[i]);
                 backlinksDetails.addColumnProperty(PAGE_DEFAULT_COLUMNS_IDS[i], PAGE_DEFAULT_COLUMNS_WIDTH[i]);
                 backlinksArchive.addColumnProperty(PAGE_DEFAULT_COLUMNS_IDS[i], PAGE_DEFAULT_COLUMNS_WIDTH[i]);
                 actualBacklinks.addColumnProperty(PAGE_DEFAULT_COLUMNS_IDS[i], PAGE_DEFAULT_COLUMNS_WIDTH[i]);
                 newLinks.addColumnProperty(PAGE_DEFAULT_COLUMNS_IDS[i], PAGE_DEFAULT_COLUMNS_WIDTH[i]);
            }
        }

        // A factor missing from availableFactors is skipped but keeps its index, so
        // PAGE_FACTOR_TYPES[i] stays aligned with PAGE_FACTOR_WIDTHS[i].
        for(int i = 0; i < PAGE_FACTOR_WIDTHS.length; i++) {
            if(availableFactors.contains(PAGE_FACTOR_TYPES[i])) {
                String colId = popularityColumnId(PAGE_FACTOR_TYPES[i]);

                backlinksList.addColumnProperty(colId, PAGE_FACTOR_WIDTHS[i]);
                backlinksTree.addColumnProperty(colId, PAGE_FACTOR_WIDTHS[i]);
                backlinksDetails.addColumnProperty(colId, PAGE_FACTOR_WIDTHS[i]);
                backlinksArchive.addColumnProperty(colId, PAGE_FACTOR_WIDTHS[i]);
                actualBacklinks.addColumnProperty(colId, PAGE_FACTOR_WIDTHS[i]);
                newLinks.addColumnProperty(colId, PAGE_FACTOR_WIDTHS[i]);
            }
        }

        // The link value column needs both page Google PR and total links. If either is missing,
        // none of the six workspaces gets it.
        if(availableFactors.contains(SearchEngineFactorsList.PAGE_GOOGLE_PR) &&
                availableFactors.contains(SearchEngineFactorsList.TOTAL_LINKS_FACTOR_TYPE)) {
            String colId = AnalyzeRecord.LINK_VALUE.getKey();

            backlinksList.addColumnProperty(colId, 80);
            backlinksTree.addColumnProperty(colId, 80);
            backlinksDetails.addColumnProperty(colId, 80);
            backlinksArchive.addColumnProperty(colId, 80);
            actualBacklinks.addColumnProperty(colId, 80);
            newLinks.addColumnProperty(colId, 80);
        }

        // Only backlinksList and domainsData get domain columns. With one id and the width 200,
        // each gets the domain column once.
        for(int i = 0; i < DOMAIN_DEFAULT_COLUMNS_WIDTH.length; i++) {
             backlinksList.addColumnProperty(DOMAIN_DEFAULT_COLUMNS_IDS[i], DOMAIN_DEFAULT_COLUMNS_WIDTH[i]);
             domainsData.addColumnProperty(DOMAIN_DEFAULT_COLUMNS_IDS[i], DOMAIN_DEFAULT_COLUMNS_WIDTH[i]);
        }

        // Same index pairing and availability check as the page factor loop, applied only to the
        // two domain-carrying workspaces.
        for(int i = 0; i < DOMAIN_FACTOR_WIDTHS.length; i++) {
            if(availableFactors.contains(DOMAIN_FACTOR_TYPES[i])) {
                String colId = popularityColumnId(DOMAIN_FACTOR_TYPES[i]);

                backlinksList.addColumnProperty(colId, DOMAIN_FACTOR_WIDTHS[i]);
                domainsData.addColumnProperty(colId, DOMAIN_FACTOR_WIDTHS[i]);
            }
        }

        // Filters go on four workspaces. actualBacklinks keeps home-page rows. backlinksDetails
        // and backlinksArchive get OR-combined URL-contains filters. newLinks keeps rows whose
        // backlink status equals NEW.
        createHomePagesTableFilter(actualBacklinks);
        createBlogsTableFilter(backlinksDetails, availableFactors);
        createResourcesTableFilter(backlinksArchive, availableFactors);

        newLinks.setFilter(AnalyzeRecord.BACKLINK_STATUS,
                BacklinkStatusType.TYPE.EQUALS_OPERATION, BacklinkStatus.NEW);

        // The link-risk column goes just before tags, which is appended last below.
        // addLinkRiskColumn inserts at that same place, one before the last column, in saved
        // workspaces.
        backlinksList.addColumnProperty(KEYS[0], 120);

        // Tags is the final column appended to all nine workspaces.
        backlinksList.addColumnProperty(AnalyzeRecord.TAGS_FIELD.getKey(), 60);
        domainsData.addColumnProperty(AnalyzeRecord.TAGS_FIELD.getKey(), 60);
        backlinksTree.addColumnProperty(AnalyzeRecord.TAGS_FIELD.getKey(), 60);
        backlinksDetails.addColumnProperty(AnalyzeRecord.TAGS_FIELD.getKey(), 60);
        backlinksArchive.addColumnProperty(AnalyzeRecord.TAGS_FIELD.getKey(), 60);
        actualBacklinks.addColumnProperty(AnalyzeRecord.TAGS_FIELD.getKey(), 60);
        newLinks.addColumnProperty(AnalyzeRecord.TAGS_FIELD.getKey(), 60);
        socialMentions.addColumnProperty(AnalyzeRecord.TAGS_FIELD.getKey(), 60);
        linkedSites.addColumnProperty(AnalyzeRecord.TAGS_FIELD.getKey(), 60);

        // result is iterated as raw objects, hence the cast. Each workspace it holds is grouped by
        // the page column.
        for (Object aResult : result) {
            Workspace workspace = (Workspace) aResult;
            workspace.setGroupByIdentifier(AnalyzeRecord.PAGE.getKey());
        }

        return result;
    }

    /**
     * Builds an OR composite in which each FilterSiteWithResourcePages.PAGE_NAMES entry becomes a
     * page-URL contains condition, so a row passes if its URL contains any entry. The filter is
     * installed on the workspace and also returned. The raw cast lets the wildcard-typed workspace
     * reach the constructor.
     */
    public static CompositeTableRowFilter<AnalyzeRecord> createResourcesTableFilter(Workspace<?> workspace,
                                                                                    List<SearchEngineFactorType<? extends Comparable>> availableFactors) {
        CompositeTableRowFilter<AnalyzeRecord> resourcesTableFilter = new CompositeTableRowFilter<AnalyzeRecord>((Workspace) workspace);
        resourcesTableFilter.setOperation(LogicalOperation.OPERATION_OR);
        addContainsFilters(resourcesTableFilter, FilterSiteWithResourcePages.PAGE_NAMES, availableFactors);
        workspace.setFilter(resourcesTableFilter);
        return resourcesTableFilter;
    }

    /**
     * Same shape as the resources filter, but the fragments come from blogKeywords as it stands at
     * call time.
     */
    public static CompositeTableRowFilter<AnalyzeRecord> createBlogsTableFilter(Workspace<?> workspace,
                                                                                List<SearchEngineFactorType<? extends Comparable>> availableFactors) {
        CompositeTableRowFilter<AnalyzeRecord> blogsTableFilter = new CompositeTableRowFilter<AnalyzeRecord>((Workspace) workspace);
        blogsTableFilter.setOperation(LogicalOperation.OPERATION_OR);
        addContainsFilters(blogsTableFilter, blogKeywords, availableFactors);
        workspace.setFilter(blogsTableFilter);
        return blogsTableFilter;
    }

    /**
     * A single condition on the page column using the home page operation with a null operand. It
     * is installed on the workspace and returned.
     */
    public static CompositeTableRowFilter<AnalyzeRecord> createHomePagesTableFilter(Workspace<?> workspace) {
        CompositeTableRowFilter<AnalyzeRecord> homePagesTableFilter = new CompositeTableRowFilter<AnalyzeRecord>((Workspace) workspace,
                AnalyzeRecord.PAGE, URLType.HOME_PAGE_OPERATION, null);
        workspace.setFilter(homePagesTableFilter);
        return homePagesTableFilter;
    }

    /**
     * Adds one contains condition per string, in array order. An empty array adds none, and
     * duplicate strings add duplicate conditions.
     */
    private static void addContainsFilters(CompositeTableRowFilter<AnalyzeRecord> filter,
                                           String[] filterStrings,
                                           List<SearchEngineFactorType<? extends Comparable>> availableFactors) {
        for (String filterString : filterStrings) {
            filter.addFilter(AnalyzeRecord.PAGE, URLType.CONTAINS_OPERATION, filterString);
        }
    }

    /**
     * Builds a CompositPopularityMapField over the ranking factors map for the factor and returns
     * its key. Every factor column uses this, so a column id depends only on the factor type.
     */
    private static <T extends Comparable<T>> String popularityColumnId(SearchEngineFactorType<T> factorType) {
        return new CompositPopularityMapField<AnalyzeRecord, T>(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, factorType).getKey();
    }

    /**
     * Only workspaces whose description equals the string of the KEYS[7] key are changed. They
     * must lack a link-risk column and have at least one column. A second run adds nothing,
     * because the identifier check then skips the workspace.
     */
    public static void addLinkRiskColumn(Workspaces workspaces) {
        for (Workspace workspace : workspaces.getWorkspacesList()) {
            if (!workspace.getDescription().equals(new SpyGlassStringKey(KEYS[7]).getString())) {
                continue;
            }
            ColumnsProperties columnProperties = workspace.getColumnProperties();

            if (columnProperties.hasColumnWithIdentifier(KEYS[0])) {
                continue;
            }
            // An empty list is skipped because the insert index size() - 1 would be -1.
            if (columnProperties.isEmpty()) {
                continue;
            }
            // Inserts before the last column. With five columns the index is 4, so the new column
            // becomes fifth of six and the former last column moves to index 5.
            columnProperties.add(columnProperties.size() - 1, new ColumnsProperty(columnProperties,
                    KEYS[0], 120));
        }
    }

    // First step of decoding an obfuscated literal: single characters get an extra mask
    private static char[] prepare(String s) {
        // toCharArray gives a copy, so decode's in-place changes never touch the literal. Only a
        // length-1 array gets the extra 0x7b XOR; longer and empty arrays pass through unchanged.
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x7b;
        }
        return chars;
    }

    // Second step of decoding an obfuscated literal: cyclic XOR over all characters
    private static String decode(char[] chars) {
        // The mask repeats every five characters: i = 7 gives 7 % 5 = 2, so mask 114. XOR undoes
        // itself, so applying the same masks to the output restores the input. An empty array
        // skips the loop.
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 89;
                    break;
                case 1:
                    mask = 18;
                    break;
                case 2:
                    mask = 114;
                    break;
                case 3:
                    mask = 10;
                    break;
                default:
                    mask = 123;
                    break;
            }
            // The XOR is done in int and cast back to char. All masks are below 128, so only the
            // low seven bits can change.
            chars[i] = (char) (chars[i] ^ mask);
        }
        // Interned so that equal decoded strings share one instance.
        return new String(chars).intern();
    }
}
