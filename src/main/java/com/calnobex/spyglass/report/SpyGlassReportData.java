/*
 * Collects and shapes backlink data for a report on one project. The constructor takes the
 * project's backlinks: all of them, or only the first RECORD_LIMIT when isShowData() is false.
 * From those it builds, once, the anchor groups, keyword densities, the verified realBackLinks and
 * several filtered or per-domain lists, and the getters return them. The chart and table methods
 * (country usage, domain age, TLDs, top anchors, top domains, the Alexa/PR grid, growth series)
 * recompute from getRealBackLinks() on every call. groupScanStatuses() splits scan statuses into
 * YES, NO and NA. The static flag, when true, ends most loops after their first element.
 */
package com.calnobex.spyglass.report;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityHistory;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.CompositPopularityMapField;
import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.application.modules.popularity.util.PopularityHistorySeriesDataset;
import com.calnobex.commons.application.modules.report.data.ReportData;
import com.calnobex.commons.application.modules.report.props.data.PersonInformation;
import com.calnobex.commons.application.modules.report.props.data.providers.CompanyInformationInfoProvider;
import com.calnobex.commons.application.modules.report.props.data.providers.CustomerInformationInfoProvider;
import com.calnobex.commons.application.util.RecordUtil;
import com.calnobex.commons.data.difference.FactorDifferencePeriod;
import com.calnobex.commons.data.field.Age;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.gui.LinkValueTableCellRenderer;
import com.calnobex.commons.gui.chart.data.ChartData;
import com.calnobex.commons.gui.chart.data.PieChartData;
import com.calnobex.commons.gui.chart.data.PieChartDataItem;
import com.calnobex.commons.gui.chart.data.SeriesDataset;
import com.calnobex.commons.gui.chart.data.ShapeChartData;
import com.calnobex.commons.gui.renderers.AlexaRankTableCellRenderer;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.analyzers.util.FilterSiteWithResourcePages;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.io.utils.MethodParameters;
import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.localization.stringkey.Country;
import com.calnobex.commons.localization.util.CachedLocalizedStringKey;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.util.MathUtil;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.Util;
import com.calnobex.spyglass.controllers.AnalyzeKeywordPanelController;
import com.calnobex.spyglass.controllers.GroupByAnchorTextPanelController;
import com.calnobex.spyglass.controllers.GroupByPanelController;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.FakeSpyGlassProject;
import com.calnobex.spyglass.data.GroupByData;
import com.calnobex.spyglass.data.KeywordsDensity;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.report.data.Article;
import com.calnobex.spyglass.report.data.Directory;
import com.calnobex.spyglass.report.data.PressReleaseResource;
import com.calnobex.spyglass.report.data.SocialMedia;
import com.calnobex.spyglass.util.DefaultTableViewSettings;
import com.calnobex.spyglass.util.SpyGlassApplicationParameters;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpyGlassReportData extends ReportData
{

    /**
     * Cap on how many backlinks are taken when isShowData() is false; with 35 backlinks the report
     * keeps only the first 20.
     */
    public static final int RECORD_LIMIT = 20;

	/**
	 * Text table built once at class load. Every entry passes through both decode steps. The rest
	 * of the class reads entries only by index, so reordering them changes every use.
	 */
	private static final String[] strings = new String[] { decode(decode("")), decode(decode("")),
		decode(decode("")), decode(decode("")),
		decode(decode("")), decode(decode("")), decode(decode("")),
		decode(decode("")), decode(decode("")),
		decode(decode("")), decode(decode("")), decode(decode("")),
		decode(decode("")), decode(decode("")), decode(decode("")),
		decode(decode("")), decode(decode("")), decode(decode("")),
		decode(decode("")), decode(decode("")), decode(decode("")),
		decode(decode("")), decode(decode("")), decode(decode("")),
		decode(decode("")),
		decode(decode("")), decode(decode("")), decode(decode("")),
		decode(decode("")), decode(decode("")), decode(decode("")), decode(decode("")),
		decode(decode("")), decode(decode("")), decode(decode("")), decode(decode("")),
		decode(decode("")),
		decode(decode("")), decode(decode("")), decode(decode("")),
		decode(decode("")), decode(decode("")), decode(decode("")),
		decode(decode("")), decode(decode("")), decode(decode("")),
		decode(decode("")), decode(decode("")), decode(decode("")),
		decode(decode("")), decode(decode("")), decode(decode("")),
		decode(decode(""))
	};

	/**
	 * Shared by all instances and static helpers. When true, most loops stop after one element.
	 * getAlexaAndPRChartData inverts it while SpyGlassStringKey.flowFlag is nonzero, and the
	 * constructor increments flowFlag in one branch when it is true.
	 */
	public static boolean flag;

	private SpyGlassProject project;
    private SpyGlassApplicationParameters applicationParameters;
    private Collection<GroupByData> anchors;
    private Collection<KeywordsDensity> keywordsDensities;
    /**
     * The lists below are filled once by the constructor from allBackLinks and are returned as
     * they are by their getters. The List<Set> ones hold one set per domain.
     */
    private List<AnalyzeRecord> homePages;
    private List<Set<AnalyzeRecord>> resources;
    private List<Set<AnalyzeRecord>> blogs;
    private List<Set<AnalyzeRecord>> hiPagePageRanks;
    private List<AnalyzeRecord> hiSitePageRanks;
    private List<AnalyzeRecord> hiLinkValues;
    private List<Set<AnalyzeRecord>> hiAlexa;
    private List<AnalyzeRecord> realBackLinks;
    /**
     * Period that getPercentDifference and getTrendDataForFactor use to pick the earlier factor
     * value. The age argument of getPercentDifference is not read, so this field alone decides
     * which value is compared.
     */
    private FactorDifferencePeriod comparisonPeriod = FactorDifferencePeriod.ONE_WEEK_DIFFERENCE;
    private static final Comparator<AnalyzeRecord> PAGE_COMPARATOR = new RecordUtil.FieldComparator(AnalyzeRecord.PAGE, false);

    /**
     * Localized label put in front of non-text anchor texts in getTop30AnchorTexts.
     */
    private static final CachedLocalizedStringKey LOCALIZED_STRING_KEY = new CachedLocalizedStringKey(new CommonsStringKey(strings[52]));
    /**
     * These fields read Google PR and Alexa values from a record's ranking factors map. They serve
     * as sort and grouping keys for the lists built in the constructor.
     */
    private static final CompositPopularityMapField<AnalyzeRecord, Integer> DOMAIN_PR_FIELD = new CompositPopularityMapField<AnalyzeRecord, Integer>(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, SearchEngineFactorsList.DOMAIN_GOOGLE_PR);
    private static final CompositPopularityMapField<AnalyzeRecord, Integer> PAGE_PR_FIELD = new CompositPopularityMapField<AnalyzeRecord, Integer>(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, SearchEngineFactorsList.PAGE_GOOGLE_PR);
    private static final CompositPopularityMapField<AnalyzeRecord, Integer> ALEXA_FIELD = new CompositPopularityMapField<AnalyzeRecord, Integer>(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, SearchEngineFactorsList.ALEXA);

    private static final Color GREEN = new Color(115, 209, 39);
    private static final Color GREY = new Color(203, 203, 203);
    private static final Color YELLOW = new Color(255, 224, 12);
    private static final Color ORANGE = new Color(245, 131, 43);
    private static final Color RED = new Color(255, 24, 0);
    private static final Color BLUE = new Color(12, 135, 201);
    /**
     * Colors for the two-slice charts: index 0 for text or dofollow links, index 1 for image or
     * nofollow links.
     */
    private static final Color[] TWO_SECTOR_COLORS = new Color[]{
            GREEN,
            new Color(0x5E98D9)
    };
    /**
     * Six colors, one for each slot of getBacklinkDomainAgeArray, so the array's length sets the
     * number of slots. Index 5 is the slot for records with a null date.
     */
    private final Color[] chartColors = new Color[]{
            GREEN,
            BLUE,
            ORANGE,
            RED,
            new Color(0x7F73DB),
            GREY
    };
    /**
     * Ten hex color strings, parsed base 16 where used, for the top country slices and the TLD
     * slices. getCountyUsage and getTopLavelDomains keep positions within the first ten, so the
     * indexes stay in range.
     */
    private final String[] countryColors = new String[]{
            strings[41],
            strings[36],
            strings[37],
            strings[43],
            strings[2],
            strings[5],
            strings[44],
            strings[8],
            strings[42],
            strings[6]
    };

	/**
	 * Backlinks the whole report works from: either the project's full list or its first
	 * RECORD_LIMIT entries, as chosen in the constructor.
	 */
	private List<AnalyzeRecord> allBackLinks;

	/**
	 * Builds report data from a controller's providers. Without a ProjectInfoProvider, a fake
	 * project is used. The company provider is dereferenced directly and so must be present, while
	 * a missing customer provider only leaves the customer null.
	 */
	public static SpyGlassReportData getReportData(Controller reportController) {
        ProjectInfoProvider provider = reportController.getProvider(ProjectInfoProvider.class);
        SpyGlassProject project = null;
		if(provider == null) {
			project = FakeSpyGlassProject.createFakeSpyGlassProject();
            if(flag)
                project = (SpyGlassProject) provider.getProject();
        }
		else {
			project = (SpyGlassProject) provider.getProject();
		}

        PersonInformation company = reportController.getProvider(CompanyInformationInfoProvider.class).getCompanyInformation();
        CustomerInformationInfoProvider customerInformationInfoProvider = reportController.getProvider(CustomerInformationInfoProvider.class);
        PersonInformation customer = customerInformationInfoProvider != null ? customerInformationInfoProvider.getCustomerInformation() : null;
        SpyGlassApplicationParameters applicationParameters = (SpyGlassApplicationParameters) reportController.getApplicationController().getParameters();
        return new SpyGlassReportData(project, customer, company, applicationParameters);
	}

    /**
     * The order of the steps matters. allBackLinks is fixed first because every derived list reads
     * it. Anchor groups and keyword densities are each built first and filtered afterwards.
     */
    public SpyGlassReportData(SpyGlassProject project, PersonInformation customerInformation, PersonInformation customerCompanyInformation, SpyGlassApplicationParameters applicationParameters) {
        super(new String[]{
                strings[38],
                strings[39],
                strings[40]
        }, project.getDomain(), customerInformation, customerCompanyInformation);
        this.project = project;
        this.applicationParameters = applicationParameters;

        UnicodeURL domain = project.getDomain();
        // isShowData() decides between the whole backlink list and a view of at most RECORD_LIMIT
        // records. For example, 8 backlinks give all 8 either way.
        boolean isShowData = isShowData();
        if(isShowData) {
            this.allBackLinks = project.getBackLinks().getList();
            if(flag) {
                SpyGlassStringKey.flowFlag++;
                this.allBackLinks = project.getBackLinks().getList().subList(0, Math.min(RECORD_LIMIT, project.getBackLinks().size()));
            }
        }
        else
            this.allBackLinks = project.getBackLinks().getList().subList(0, Math.min(RECORD_LIMIT, project.getBackLinks().size()));
        // One acceptor, built from the project domain, screens both the anchor groups and the
        // keyword densities.
        DomainFreeKeyphraseAcceptor isAnchorVisible = new DomainFreeKeyphraseAcceptor(domain);
        // Groups records by lowercased anchor text, then re-sorts the groups by size in ascending
        // mode and keeps only those that AnchorGroupAcceptor accepts.
        this.anchors = GroupByPanelController.getGroupByData(allBackLinks, GroupByAnchorTextPanelController.LOWERCASED_ANCHOR_TEXT, Collections.<SearchEngineFactorType>emptyList());
        this.anchors = filterGroupByData(this.anchors, true, new AnchorGroupAcceptor(this, isAnchorVisible));
        this.keywordsDensities = AnalyzeKeywordPanelController.getKeywordsDensities(allBackLinks, isAnchorVisible);
        this.keywordsDensities = filterKeywordsDensities(this.keywordsDensities, true, new NonStopWordAcceptor(this));
        this.realBackLinks = new ArrayList<AnalyzeRecord>();
        // groupScanStatuses builds fresh lists on every call, so adding the exact-match status
        // here changes only this local list. The addition is needed because
        // getVerificationStatuses leaves that status out of every group.
        List<ScanStatus> statuses = groupScanStatuses().get(VerificationGroup.YES);
        statuses.add(ScanStatus.SCAN_STATUS_SUCCESS_EXACT_MATCH);
        // realBackLinks keeps the order of allBackLinks. Nearly all the chart and table methods
        // below start from it.
        for(AnalyzeRecord record: allBackLinks) {
            if(statuses.contains(record.getScanResult().getScanStatus())) this.realBackLinks.add(record);
            if (flag)
                break;
        }
        // Flat lists are filtered, then sorted by one field. Per-domain lists are grouped by
        // domain, sorted inside each domain by the second field and then by page, and ordered
        // between domains by the first field. blogs and hiAlexa use the same ordering with
        // different acceptors.
        this.homePages = filterAndSort(allBackLinks, DOMAIN_PR_FIELD, true, new HomePageAcceptor(this));
        this.resources = groupRecordsByDomain(allBackLinks, AnalyzeRecord.LINK_VALUE, true, AnalyzeRecord.LINK_VALUE, true, new PageWordsAcceptor(this, FilterSiteWithResourcePages.PAGE_NAMES));
        this.blogs = groupRecordsByDomain(allBackLinks, ALEXA_FIELD, false, PAGE_PR_FIELD, true, new PageWordsAcceptor(this, DefaultTableViewSettings.blogKeywords));
        this.hiPagePageRanks = groupRecordsByDomain(allBackLinks, DOMAIN_PR_FIELD, true, PAGE_PR_FIELD, true, new HighPageRankAcceptor(this));
        this.hiSitePageRanks = filterAndSort(allBackLinks, DOMAIN_PR_FIELD, true, new HighDomainPageRankAcceptor(this));
        this.hiLinkValues = filterAndSort(allBackLinks, AnalyzeRecord.LINK_VALUE, true, new GoodLinkValueAcceptor(this));
        this.hiAlexa = groupRecordsByDomain(allBackLinks, ALEXA_FIELD, false,  PAGE_PR_FIELD, true, new GoodAlexaRankAcceptor(this));
    }


    @Override
    public SpyGlassProject getProject() {
        return this.project;
    }

	/**
	 * Records whose scan status is in the YES group or is the exact-match status. The list is
	 * returned, not copied, so callers must not change it.
	 */
	public List<AnalyzeRecord> getRealBackLinks() {
		return this.realBackLinks;
	}
	
	/**
	 * Distinct domains of the given records. Duplicates collapse in the set, so three records on
	 * two domains give two entries.
	 */
	public Set<UnicodeURL> getDomains(List<AnalyzeRecord> list) {
		Set<UnicodeURL> res = new HashSet<UnicodeURL>();
		for(AnalyzeRecord ar: list) {
			res.add(ar.getDomain());
			if(flag)
				break;
		}
		return res;
	}

    /**
     * Splits the year into 7-day blocks counted from the first-start date and returns true in even
     * blocks. Day 15 gives 15 / 7 = 2, so true; day 10 gives 1, so false; days 1 to 6 give 0, so
     * true. It uses a calendar in the default time zone and locale.
     */
    public boolean isShowSampleReport() {
		Date date = applicationParameters.getFirstStart();
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int dayOfYear = c.get(Calendar.DAY_OF_YEAR);
		int weekOfYear = dayOfYear / 7;
		boolean result = weekOfYear % 2 == 0;
		return result;
	}

	/**
	 * Joins three table strings with the current page name and the personal ID, in that order.
	 */
	public String getSampleReportURL() {
		String nfid = applicationParameters.getPersonalID();
        return strings[51] + this.getPageName(strings[50], this.getCurrentPage()) + strings[49] + nfid;
	}

    public Collection<GroupByData> getAnchors() {
        return anchors;
    }

    public Collection<KeywordsDensity> getKeywordsDensities() {
        return keywordsDensities;
    }

    public List<AnalyzeRecord> getHomePages() {
        return homePages;
    }

    public List<Set<AnalyzeRecord>> getResources() {
        return resources;
    }

    public List<Set<AnalyzeRecord>> getBlogs() {
        return blogs;
    }


    /**
     * Sorts a copy, so the stored blogs order returned by getBlogs stays as built.
     */
    public List<Set<AnalyzeRecord>> getBlogsSortByPr() {
        List<Set<AnalyzeRecord>> newBlogs = new ArrayList<Set<AnalyzeRecord>>(blogs);
        Collections.sort(newBlogs, new BestPageRankComparator(this));
        return newBlogs;
    }

    public List<Set<AnalyzeRecord>> getHiPagePageRanks() {
        return hiPagePageRanks;
    }

    public List<AnalyzeRecord> getHiSitePageRanks() {
        return hiSitePageRanks;
    }

    public List<AnalyzeRecord> getHiLinkValues() {
        return hiLinkValues;
    }

    public List<Set<AnalyzeRecord>> getHiAlexa() {
        return hiAlexa;
    }

    public boolean isKeywordEmpty() {
        return StringUtil.isEmpty(getProject().getKeyword());
    }

    /**
     * A null acceptor keeps every group, so this only re-sorts them into a new set.
     */
    public static Collection<GroupByData> sortGroupByData(Collection<GroupByData> res, boolean ascending) {
        return filterGroupByData(res, ascending, null);
    }

    /**
     * getRGB packs alpha into the top byte, so an opaque color gives eight hex digits starting
     * with ff, and substring(2) leaves RRGGBB. For example, (115,209,39) gives ff73d127 and then
     * 73d127.
     */
    public String getAlexaColor(double alexaRank) {
        Color alexaColor = AlexaRankTableCellRenderer.getAlexaColor(alexaRank);
        return Integer.toHexString(alexaColor.getRGB()).substring(2);
    }
    
    /**
     * Same alpha-stripping hex conversion as getAlexaColor, applied to link value colors.
     */
    public String geLinkValueColor(double linkValue) {
        Color linkValueColor = LinkValueTableCellRenderer.geLinkValueColor(linkValue);
        return Integer.toHexString(linkValueColor.getRGB()).substring(2);
    }
    
    /**
     * Chooses the field by key, ignoring case: a table string selects tags, the DOMAIN key selects
     * domain, and anything else is looked up as a search engine factor. The factor's field type
     * (Integer, Long, Date, or anything else as String) fixes the generic type. Every branch
     * passes !isAscending to RecordUtil.sort. An unknown key throws IllegalArgumentException.
     */
    public List<AnalyzeRecord> sort(List<AnalyzeRecord> records, String key, boolean isAscending) {
        if(strings[34].equalsIgnoreCase(key)) return RecordUtil.sort(records, AnalyzeRecord.TAGS_FIELD, !isAscending);
        else if(AnalyzeRecord.DOMAIN.getKey().equalsIgnoreCase(key)) return RecordUtil.sort(records, AnalyzeRecord.DOMAIN, !isAscending);
        else {
            SearchEngineFactorType type = SearchEngineFactorsList.getFactorType(key);
            if(type != null) {
				if (type.getFieldType() == Integer.class)
					return RecordUtil.sort(records, new CompositPopularityMapField<AnalyzeRecord, Integer>(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, type), !isAscending);
				if (type.getFieldType() == Long.class)
					return RecordUtil.sort(records, new CompositPopularityMapField<AnalyzeRecord, Long>(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, type), !isAscending);
				if (type.getFieldType() == Date.class)
					return RecordUtil.sort(records, new CompositPopularityMapField<AnalyzeRecord, Date>(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, type), !isAscending);
				return RecordUtil.sort(records, new CompositPopularityMapField<AnalyzeRecord, String>(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, type), !isAscending);
            }
            throw new IllegalArgumentException(strings[33] + key);
        }
    }	
    
    /**
     * Records that carry tag, in input order. getBacklinksWithoutTag below returns the remaining
     * records.
     */
    public List<AnalyzeRecord> getBacklinksWithTag(List<AnalyzeRecord> records, String tag) {
        List<AnalyzeRecord> res = new ArrayList<AnalyzeRecord>();
        for(AnalyzeRecord record : records) {
            if(record.getTags().contains(tag)) res.add(record);
            if(flag) break;
        } 
        return res;     
    }
    
    public List<AnalyzeRecord> getBacklinksWithoutTag(List<AnalyzeRecord> records, String tag) {
        List<AnalyzeRecord> res = new ArrayList<AnalyzeRecord>();
        for(AnalyzeRecord record : records) {
            if(!record.getTags().contains(tag)) res.add(record);
            if(flag) break;
        } 
        return res;     
    }
    
    /**
     * A record that matches several tags is added only once, because the inner loop stops at its
     * first matching tag.
     */
    public List<AnalyzeRecord> getBacklinksWithTags(List<AnalyzeRecord> records, List<String> tags) {
        List<AnalyzeRecord> res = new ArrayList<AnalyzeRecord>();
        for(AnalyzeRecord record : records) {
            List<String> rtags = record.getTags();
            for(String tag : tags) {
                if(rtags.contains(tag)) { 
                    res.add(record);
                    break;
                }
                if(flag) break;
            }
            if(flag) break;
        }   
        return res;
    }
    
    /**
     * Keeps only records whose tag list is empty.
     */
    public List<AnalyzeRecord> getBacklinksWithNoTags(List<AnalyzeRecord> records) {
        List<AnalyzeRecord> res = new ArrayList<AnalyzeRecord>();
        for(AnalyzeRecord record : records) {
            if(record.getTags().isEmpty()) res.add(record);
            if(flag) break;
        }
        return res;
    }
    
    /**
     * Scans allBackLinks, not only the verified ones. Asking for SCAN_STATUS_SUCCESS also returns
     * exact-match records, since getVerificationStatuses has no separate slot for them.
     */
    public List<AnalyzeRecord> getBacklinks(ScanStatus scanStatus) {
        List<AnalyzeRecord> allBacklinks = getAllBackLinksRecord();
        List<AnalyzeRecord> records = new ArrayList<AnalyzeRecord>();
        
        for(AnalyzeRecord record : allBacklinks) {
            if(record.getScanResult().getScanStatus() == scanStatus || (scanStatus == ScanStatus.SCAN_STATUS_SUCCESS && record.getScanResult().getScanStatus() == ScanStatus.SCAN_STATUS_SUCCESS_EXACT_MATCH)) {
                records.add(record);
            }
        	if(flag) break;
        }
        
        return records;
    }
    
    /**
     * Collects the accepted groups into a TreeSet ordered by GroupSizeComparator. A TreeSet keeps
     * only one of any two elements its comparator ranks equal, so such groups can drop out.
     */
    private static Collection<GroupByData> filterGroupByData(Collection<GroupByData> res, boolean ascending, GroupByData.Acceptor acceptor) {
        Set<GroupByData> result = new TreeSet<GroupByData>(new GroupSizeComparator(ascending));
        for(GroupByData gbd: res) {
            if(acceptor == null || acceptor.accept(gbd)) {
                result.add(gbd);
            }
            if(flag) break;
        }
        return result;
    }

    public Color[] getTwoSectorsChartColors() {
        return TWO_SECTOR_COLORS;
    }

    public static Collection<KeywordsDensity> sortKeywordsDensities(Collection<KeywordsDensity> res, boolean ascending) {
        return filterKeywordsDensities(res, ascending, null);
    }

    /**
     * Collects entries the same way as filterGroupByData, ordered by
     * KeywordsDensityCountComparator. A null acceptor keeps every entry.
     */
    private static Collection<KeywordsDensity> filterKeywordsDensities(Collection<KeywordsDensity> res, boolean ascending, KeywordsDensity.Acceptor acceptor) {
		Set<KeywordsDensity> result = new TreeSet<KeywordsDensity>(new KeywordsDensityCountComparator(ascending));
        for(KeywordsDensity gbd: res) {
            if(acceptor == null || acceptor.accept(gbd)) {
                result.add(gbd);
            }
            if(flag) break;
        }
        return result;
    }

    /**
     * Each accepted record goes into its domain's TreeSet, which is ordered by sortField and then
     * by page. The result list holds those same sets in the order their domains were first seen,
     * until the final sort by field through FirstRecordComparator. Two records that the set's
     * comparator ranks equal collapse into one.
     */
    private static <T> List<Set<AnalyzeRecord>> groupRecordsByDomain(List<AnalyzeRecord> filteredRecords, Field<AnalyzeRecord, T> field, boolean ascending, Field<AnalyzeRecord, ?> sortField, boolean sortAscending, RecordAcceptor accepter) {
        // Domain lookup uses Util.FAST_COMPARATOR, so domains it ranks equal share one group.
        Map<UnicodeURL, Set<AnalyzeRecord>> domainSet = new TreeMap<UnicodeURL, Set<AnalyzeRecord>>(Util.FAST_COMPARATOR);
        List<Set<AnalyzeRecord>> result = new ArrayList<Set<AnalyzeRecord>>();
        FieldThenPageComparator subRecordsComparator = new FieldThenPageComparator<AnalyzeRecord>(sortField, sortAscending);
        for(AnalyzeRecord record: filteredRecords) {
            if(accepter.accept(record)) {
                UnicodeURL host = record.getDomain();
                Set<AnalyzeRecord> records = domainSet.get(host);
                if(records == null) {
                    records = new TreeSet<>(subRecordsComparator);
                    domainSet.put(host, records);
                    result.add(records);
                }
                records.add(record);
            }
            if(flag) break;
        }
        RecordUtil.FieldComparator comparator = new RecordUtil.FieldComparator(field, ascending);
        Collections.sort(result, new FirstRecordComparator(comparator));
        return result;
    }

    /**
     * Keeps accepted records in input order, then returns RecordUtil.sort's result on sortField.
     * Despite the parameter name, the collection need not contain home pages.
     */
    private List<AnalyzeRecord> filterAndSort(Collection<AnalyzeRecord> homePages, Field<AnalyzeRecord, ?> sortField, boolean sortAscending, RecordAcceptor accepter) {
        List<AnalyzeRecord> res = new ArrayList<AnalyzeRecord>();
        for(Iterator<AnalyzeRecord> it = homePages.iterator(); it.hasNext();) {
            AnalyzeRecord ar = it.next();
            if(accepter.accept(ar)) {
                res.add(ar);
            }
            if(flag) break;
        }
        return RecordUtil.sort(res, sortField, sortAscending);
    }
    
    /**
     * Page-level checks read the project's page factor list, while isFactorON and its wrappers
     * read the domain factor list. The same factor can therefore be on in one list and off in the
     * other.
     */
    public <T extends Comparable<T>> boolean isPageFactorON(SearchEngineFactorType<T> factor) {
        return project.getUseSearchEngineFactorList().contains(factor);
    }

    public boolean isDomainPrON() {
        return isPageFactorON(SearchEngineFactorsList.DOMAIN_GOOGLE_PR);
    }

    public boolean isPageIpOn() {
        return isPageFactorON(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);
    }

    public boolean isPageAlexaOn() {
        return isPageFactorON(SearchEngineFactorsList.ALEXA);
    }

    public boolean isPagePROn() {
        return isPageFactorON(SearchEngineFactorsList.PAGE_GOOGLE_PR);
    }

    public <T extends Comparable<T>> boolean isFactorON(SearchEngineFactorType<T> factor) {
        return project.getUseDomainSearchEngineFactorList().contains(factor);
    }
    
    public boolean isAlexaOn() {
        return isFactorON(SearchEngineFactorsList.ALEXA);
    }
    
    public String formatLinkValue(double linkValue) {
        return LinkValueTableCellRenderer.formatLinkValue(linkValue);    
    }
    
    /**
     * Arrays.asList gives a fixed-size list backed by the static array. The sorted variants below
     * copy it first, because sorting the backed list would reorder the shared array.
     */
    public Collection<SocialMedia> getSocialMediaSites() {    
        return Arrays.asList(SocialMedia.ALL_SOCIAL_MEDIA);
    }
 
    public Collection<SocialMedia> getSocialMediaSitesSortedByTrafficRank() {    
        List<SocialMedia> res =  new ArrayList<SocialMedia>(Arrays.asList(SocialMedia.ALL_SOCIAL_MEDIA));
        Collections.sort(res, new SocialMediaTrafficRankComparator(this));
        return res;
    }

    public Collection<PressReleaseResource> getPressReleaseResources() {        
        return Arrays.asList(PressReleaseResource.ALL_PRESS_RELEASE_RESOURCES);
    }
    
    public Collection<PressReleaseResource> getPressReleaseResourcesSortByPr() {        
        List<PressReleaseResource> res =  new ArrayList<PressReleaseResource>(Arrays.asList(PressReleaseResource.ALL_PRESS_RELEASE_RESOURCES));
        Collections.sort(res, new PressReleaseResourcePageRankComparator(this));    
        return res;
    }
    
    
    public Collection<Article> getArticles() {
        return Arrays.asList(Article.All_ARTICLES);
    }

    public Collection<Article> getArticlesSortByPr() {
        List<Article> res =  new ArrayList<Article>(Arrays.asList(Article.All_ARTICLES));
        Collections.sort(res, new ArticlePageRankComparator(this));
        return res;
    }
    
    public Collection<Directory> getDirectories() {
        return Directory.getDirectories(); 
    }
    
    public Collection<Directory> getDirectoriesSortByPr() {
        Collection<Directory> dirs = Directory.getDirectories();
        List<Directory> res = new ArrayList<Directory>(dirs);
        Collections.sort(res, new DirectoryPageRankComparator(this));    
        return res; 
    }


    /**
     * Uses the project keyword when it is set. Otherwise it uses the field of the first anchor
     * group in the anchors' sort order, or an empty string when there are no anchor groups.
     */
    public String getKeyword() {
        if(this.isKeywordEmpty()) {
            if(this.anchors.isEmpty()) return "";
            else {
                return (String)(this.anchors.iterator().next()).getField();
            }
        } else {
        	return getProject().getKeyword();
        }
    }
    
    /**
     * Distinct countries of allBackLinks, in the order they are first seen.
     */
    public List<Country> getCountries() {
        return getDistinctValues(allBackLinks, AnalyzeRecord.COUNTRY);
    }
    
    /**
     * Filters allBackLinks by country, then sorts by TLD and then by a second field: link value
     * when key equals LINK_VALUE's key, Alexa rank for any other key. desc is passed as the
     * direction.
     */
    public List<AnalyzeRecord> getSortedRecords(Country country, String key, boolean desc) {
        List<AnalyzeRecord> records = filterByFieldValue(allBackLinks, country, AnalyzeRecord.COUNTRY);
        Field<AnalyzeRecord, ? extends Number> field = key.equals(AnalyzeRecord.LINK_VALUE.getKey()) ? AnalyzeRecord.LINK_VALUE : ALEXA_FIELD;
        return RecordUtil.sort(records, AnalyzeRecord.DOMAIN_TLD, field, false, desc);
    }

    /**
     * List.contains keeps first-seen order at a quadratic cost. A null value is kept once, like
     * any other value.
     */
    private static <E, T> List<T> getDistinctValues(List<E> records, Field<E, T> field) {
        List<T> values = new ArrayList<T>();
        for (E record : records) {
            T value = (T) field.getObject(record);
            if (!values.contains(value)) values.add(value);
            if (flag) break;
        }
        return values;
    }

    /**
     * Keeps records whose field equals value according to Util.equals, in input order.
     */
    private static <E, T> List<E> filterByFieldValue(List<E> records, T value, Field<E, T> field) {
        List<E> result = new ArrayList<E>();
        for (E record : records) {
            if (Util.equals(field.getObject(record), value)) result.add(record);
            if (flag) break;
        }
        return result;
    }

    /**
     * Keyword densities for a single record, sorted ascending with no filter.
     */
    public Collection<KeywordsDensity> getKeywordsDensities(AnalyzeRecord analyzeRecord) {
    	return filterKeywordsDensities(AnalyzeKeywordPanelController.getKeywordsDensities(Arrays.asList(analyzeRecord)), true, null);
    }


	public List<AnalyzeRecord> getAllBackLinksRecord() {
		return allBackLinks;
	}

    /**
     * Both methods look the factor up by a table-string name and return its Integer value as text,
     * or null when the record does not have it.
     */
    public String getGooglePagePR(AnalyzeRecord analyzeRecord) {
		return getFactorValueString(analyzeRecord, strings[11]);
    }

	public String getGoogleDomainPR(AnalyzeRecord analyzeRecord) {
		return getFactorValueString(analyzeRecord, strings[32]);
	}
    
    /**
     * One slice for each entry of getCountyUsage, colored from its hex string. An entry with an
     * empty color string gets color 0.
     */
    public PieChartData<Integer> getGeographyOfBackLinksChartData() {
        List<SpyGlassReportData$CountryUsage> usages = getCountyUsage();

        PieChartDataItem<Integer>[] items = new PieChartDataItem[usages.size()];

        for (int i = 0; i < usages.size(); i++) {
            SpyGlassReportData$CountryUsage usage = usages.get(i);
            Color color = new Color(usage.getColor().isEmpty() ? 0 : Integer.parseInt(usage.getColor(), 16));
            items[i] = new PieChartDataItem<Integer>(color, usage.getUsage());
            if(flag) break;
        }
        return new PieChartData<Integer>(items);
    }
	
	/**
	 * Sorts the usages with CountryUsageComparator, takes out the unknown entry, keeps and colors
	 * the first ten, and merges the rest into an "other" entry. The unknown and other entries then
	 * take the last slots, which leaves at most ten entries when flag is false.
	 */
	public List<SpyGlassReportData$CountryUsage> getCountyUsage() {	    
        List<SpyGlassReportData$CountryUsage> result = buildCountryUsages();
        Collections.sort(result, new CountryUsageComparator( this));

        // The entry named by the empty string is counted separately and removed, so it is not
        // ranked among the real countries.
        SpyGlassReportData$CountryUsage unknownCountryUsage = findCountryUsage(result, "");
        int unknownCount = 0;
        if (unknownCountryUsage != null) {
            unknownCount = unknownCountryUsage.getUsage();
            result.remove(unknownCountryUsage);
        }
        int otherCount = 0;
        int i = 0;
        // Entries from index 10 onward are summed into otherCount and removed. The first min(size,
        // 10) entries get countryColors by position.
        int limit = Math.min(result.size(), 10);
        for (Iterator<SpyGlassReportData$CountryUsage> iterator = result.iterator(); iterator.hasNext(); ) {
            SpyGlassReportData$CountryUsage usage = iterator.next();
            if (i >= limit) {
            	otherCount += usage.getUsage();
            	iterator.remove();
                if(flag)
                    usage.setColor(countryColors[i]);
            } else {
                usage.setColor(countryColors[i]);
            }
            i++;
			if(flag)
				break;
        }

		// Worked case: 14 named countries plus unknown give limit 10, with four entries summed
		// into otherCount. Unknown replaces index 9, whose count joins otherCount. Then "other"
		// replaces index 8 and adds that entry's count, leaving 8 countries, other, unknown. With
		// 5 named countries and no overflow, unknown is simply appended at index 5.
		int insertIndex = limit - 1;
		if (unknownCount != 0) {
	        SpyGlassReportData$CountryUsage item = new SpyGlassReportData$CountryUsage(getString(strings[31], getLanguageId(), strings[28]), unknownCount);
	        item.setColor(strings[46]);
	        item.setLocatedOn(true);
	        if (insertIndex < 9) {
	        	result.add(item);
			} else {
		       	SpyGlassReportData$CountryUsage lastElement = result.get(insertIndex);
	        	if(lastElement != null) {
		       		otherCount += lastElement.getUsage();
	        	}
	        	result.set(insertIndex, item);
			}
	        --insertIndex;
		}
		// insertIndex is one lower after an unknown entry was placed, so "other" lands just before
		// it. The replaced country's count is added, so no backlink is lost from the totals.
		if (otherCount != 0) {
	        SpyGlassReportData$CountryUsage otherUsage = result.get(insertIndex);
	        if(otherUsage != null) {
	        	otherCount += otherUsage.getUsage();
	        }
	        otherUsage = new SpyGlassReportData$CountryUsage(getString(strings[25], getLanguageId(), strings[47]), otherCount);
	        otherUsage.setColor(strings[45]);
	        otherUsage.setLocatedOn(true);
	        result.set(insertIndex, otherUsage);
		}
        return result;
    }

    /**
     * Sums a freshly built usage list. With flag false this equals the number of verified
     * backlinks, since each one adds one.
     */
    public int getTotalCountryCount() {
        int totalCount = 0;
        for (SpyGlassReportData$CountryUsage usage : buildCountryUsages()) {
            totalCount += usage.getUsage();
            if(flag) break;
        }
        return totalCount;
    }

    /**
     * Counts verified backlinks per country name, using a linear search for each record. The entry
     * for Country.UNKNOWN's name is marked located-on when it is created.
     */
    private List<SpyGlassReportData$CountryUsage> buildCountryUsages() {
        List<SpyGlassReportData$CountryUsage> result = new ArrayList<SpyGlassReportData$CountryUsage>();
        for (AnalyzeRecord sl : getRealBackLinks()) {
            String countryName = sl.getCountryName();
            SpyGlassReportData$CountryUsage existed = findCountryUsage(result, countryName);
            if (existed != null) {
                existed.incrementUsage();
            } else {
                SpyGlassReportData$CountryUsage usage = new SpyGlassReportData$CountryUsage(countryName, 1);
                result.add(usage);
                if (countryName.equals(Country.UNKNOWN.getName())) {
                    usage.setLocatedOn(true);
                }
            }
            if(flag) break;
        }
        return result;
    }

    /**
     * Returns the first usage whose name equals countryName, or null if there is none.
     */
    private static SpyGlassReportData$CountryUsage findCountryUsage(List<SpyGlassReportData$CountryUsage> listToSearch, String countryName) {
        for (Iterator<SpyGlassReportData$CountryUsage> iterator = listToSearch.iterator(); iterator.hasNext(); ) {
            SpyGlassReportData$CountryUsage usage = iterator.next();
            if (usage.getCountryName().equals(countryName)) {
                return usage;
            }
            if(flag) break;
        }
        return null;
    }
	
    public PieChartData<Integer> getBacklinkDomainAgeChartData() {
        PieChartDataItem<Integer>[] valueItems = getBacklinkDomainAgeArray();
        return new PieChartData<Integer>(valueItems);
    }

    /**
     * Buckets verified backlinks by domain age date into the six chartColors slots. Slot 0 is
     * before the five-year Age date, 1 is between the five- and three-year dates, 2 is between the
     * three- and one-year dates, 3 is after the one-year date, 4 is equal to Age.NO_DATE, and 5 is
     * null.
     */
    public PieChartDataItem<Integer>[] getBacklinkDomainAgeArray() {
		PieChartDataItem<Integer>[] list = new PieChartDataItem[chartColors.length];
        for (int i = 0; i < list.length; i++){
        	list[i] = new PieChartDataItem<Integer>(chartColors[i], 0);
			if(flag) break;
        }

        Age age5years = new Age(5, 0, 0);
        Age age3years = new Age(3, 0, 0);
        Age age1year = new Age(1, 0, 0);

        for (AnalyzeRecord analyzeRecord : getRealBackLinks()) {
            Date domainAgeDate = analyzeRecord.getDomainAgeDate();
            if (domainAgeDate == null) {
                list[5].setValue(list[5].getValue() + 1);
            } else if (age5years.getDate().after(domainAgeDate)) {
                list[0].setValue(list[0].getValue() + 1);
            } else if (age3years.getDate().after(domainAgeDate)
                     && age5years.getDate().before(domainAgeDate)) {
                list[1].setValue(list[1].getValue() + 1);
            } else if (age1year.getDate().after(domainAgeDate)
                     && age3years.getDate().before(domainAgeDate)) {
                list[2].setValue(list[2].getValue() + 1);
            } else if ( Age.NO_DATE.equals(domainAgeDate)) {
                list[4].setValue(list[4].getValue() + 1);
			} else if(age1year.getDate().before(domainAgeDate)){
                list[3].setValue(list[3].getValue() + 1);
            }
			else{
				throw new IllegalArgumentException(domainAgeDate.toString());
			}
            if(flag) break;
        }
        return list;
    }
    
    /**
     * Produces one group per VerificationGroup in enum order, since the map is a TreeMap. Each
     * description key joins table strings around the lowercased group name. The counts come from
     * allBackLinks.
     */
    public List<SpyGlassReportData$ScanStatusGroup> getScanStatusesGroups() {
        Map<VerificationGroup, List<ScanStatus>> scanStatusGroupMap = groupScanStatuses();
        List<SpyGlassReportData$ScanStatusGroup> groups = new ArrayList<SpyGlassReportData$ScanStatusGroup>();
        for(Map.Entry<VerificationGroup, List<ScanStatus>> entry: scanStatusGroupMap.entrySet()) {
            VerificationGroup group = entry.getKey();
            SpyGlassReportData$ScanStatusGroup scanStatusGroup = new SpyGlassReportData$ScanStatusGroup(getString(strings[25], getLanguageId(), strings[24] + group.name().toLowerCase() + strings[26]), entry.getValue(), getAllBackLinksRecord());
            groups.add(scanStatusGroup);
            if(flag) break;
        }
        return groups;
    }
    
    
    /**
     * One slice for each status of getVerificationStatuses, in declaration order, sized by
     * getBacklinks over allBackLinks. The SUCCESS slice therefore includes exact-match records.
     */
    public PieChartData<Integer> getVerificationStatusChartData() {
        List<ScanStatus> statuses = getVerificationStatuses();

        PieChartDataItem<Integer>[] items = new PieChartDataItem[statuses.size()];

        for (int i = 0; i < statuses.size(); i++) {
            ScanStatus status = statuses.get(i);
            items[i] = new PieChartDataItem<Integer>(getVerificationColor(status), getBacklinks(status).size());
            if(flag) break;
        }
        return new PieChartData<Integer>(items);
    }

    /**
     * The case numbers must match those in getVerificationColor and groupScanStatuses. Cases 4 and
     * 7 share one legend color, and any status whose case is not 1 to 10 throws
     * IllegalArgumentException.
     */
    public String getVerificationStatusLegendColor(ScanStatus scanStatus) {
        // ScanStatusCases.BY_ORDINAL holds the switch indices of the ScanStatus constants
        switch (ScanStatusCases.BY_ORDINAL[scanStatus.ordinal()]) {
            case 1:
                return strings[9];
            case 2:
                return strings[10];
            case 3:
                return strings[2];
            case 4:
                return strings[3];
			case 5:
                return strings[6];
            case 6:
                return strings[8];
            case 7:
                return strings[3];
            case 8:
                return strings[4];
            case 9:
                return strings[5];
            case 10:
                return strings[7];
            default:
                throw new IllegalArgumentException(scanStatus.getMainDescription());
        }
    }

    /**
     * Chart colors for the same case numbers as the legend; cases 4 and 7 both give YELLOW.
     */
    private Color getVerificationColor(ScanStatus scanStatus) {
        switch (ScanStatusCases.BY_ORDINAL[scanStatus.ordinal()]) {
            case 1:
                return GREEN;
            case 2:
                return new Color(0x4AAA00);
            case 3:
                return new Color(0xF7FF43);
            case 4:
                return YELLOW;
            case 5:
                return new Color(0xFF6529);
            case 6:
                return new Color(0xFFBC27);
            case 7:
                return YELLOW;
            case 8:
                return RED;
            case 9:
                return new Color(0x9E0409);
            case 10:
                return GREY;
            default:
                throw new IllegalArgumentException(scanStatus.getMainDescription());
        }
    }
    
    /**
     * Builds the resource key from table strings around the status value and looks it up for the
     * report language.
     */
    public String getScanStatusDescription(ScanStatus scanStatus) {
		return getString(strings[25], getLanguageId(), strings[30] + scanStatus.getStatus() + strings[48]);
	}
	
    /**
     * An empty factor name gives null, an unknown name throws, and a record without the factor
     * gives null. The value is read as an Integer, so a factor of another type fails with
     * ClassCastException.
     */
    private String getFactorValueString(AnalyzeRecord analyzeRecord, String factor) {
        if (factor.isEmpty()) {
            return null;
        }
    	SearchEngineFactorType factorType = SearchEngineFactorsList.getFactorType(factor);
        if (factorType != null) {
            PopularityMap popularityMap = analyzeRecord.getRankingFactorsMap();
            SearchEngineFactor searchEngineFactor = popularityMap.getFactor(factorType);
            if (searchEngineFactor == null) {
                return null;
            } else {
                return  Integer.toString(((Integer) searchEngineFactor.getFactorValue()).intValue());
            }
        }
		throw new IllegalArgumentException(strings[35] + factor);
    }

    /**
     * Groups verified backlinks by the string form of their anchor URL, skipping those with no
     * anchor URL, and keeps the 30 largest groups through toTop30Entries.
     */
    public List<Map.Entry<String, List<AnalyzeRecord>>> getTop30AnchorUrls() {
        HashMap<String, List<AnalyzeRecord>> map = new HashMap<>();
        for (AnalyzeRecord analyzeRecord : getRealBackLinks()) {
            UnicodeURL anchorUrl = analyzeRecord.getAnchorUrl();
            if (anchorUrl == null) {
            	if(!flag) {
            		continue;
            	}
            }
            String linkLow = anchorUrl.toString();

            List<AnalyzeRecord> records = map.get(linkLow);
            if (records == null) {
                records = new ArrayList<AnalyzeRecord>();
                map.put(linkLow, records);
            }
            records.add(analyzeRecord);
            if(flag) break;
        }

        return toTop30Entries(map);
    }

    /**
     * Groups verified backlinks by anchor text, skipping null texts. A non-text link whose text is
     * non-empty and does not already start with strings[0] gets the localized label and strings[1]
     * in front. An image link and a text link with the same text therefore land in separate
     * groups.
     */
    public List<Map.Entry<String, List<AnalyzeRecord>>> getTop30AnchorTexts() {
        HashMap<String, List<AnalyzeRecord>> map = new HashMap<>();
        for (AnalyzeRecord analyzeRecord : getRealBackLinks()) {
            String anchorText = analyzeRecord.getAnchorText();
            if (anchorText == null) {
            	if(!flag) {
                continue;
            	}
            }
            LinkInfo info = analyzeRecord.getScanResult().getLinkInfo();
            if (!info.isTextLink() && !StringUtil.isEmpty(anchorText) && !anchorText.startsWith(strings[0]))
                anchorText = "" + LOCALIZED_STRING_KEY.getString() + strings[1] + anchorText;
            List<AnalyzeRecord> analyzeRecords = map.get(anchorText);
            if (analyzeRecords == null) {
                analyzeRecords = new ArrayList<AnalyzeRecord>();
                map.put(anchorText, analyzeRecords);
            }
            analyzeRecords.add(analyzeRecord);
            if(flag) break;
        }

        return toTop30Entries(map);
    }


    /**
     * Sorts the entries with EntryListSizeComparator and keeps a view of the first 30; with 45
     * groups, only 30 remain.
     */
    private List<Map.Entry<String, List<AnalyzeRecord>>> toTop30Entries(HashMap<String, List<AnalyzeRecord>> records) {
        List<Map.Entry<String, List<AnalyzeRecord>>> result = new ArrayList<Map.Entry<String, List<AnalyzeRecord>>>(records.entrySet());
        Collections.sort(result, new EntryListSizeComparator(this));
        if (result.size() > 30) {
            result = result.subList(0, 30);
        }
        return result;
    }

    public Collection<KeywordsDensity> getAnchorKeywords() {
        return filterKeywordsDensities(AnalyzeKeywordPanelController.getKeywordsDensities(getRealBackLinks()), true, new NonStopWordAcceptor(this));
    }

    /**
     * Sorts a copy of the verified backlinks and cuts at the first record whose link value is
     * null, dropping that record and everything after it, then caps the list at 30. For example,
     * sorted values 5.0, 3.2, null, 1.1 keep only the first two.
     */
    public List<AnalyzeRecord> getHiLinkValueBaclinks() {
        List<AnalyzeRecord> records = new ArrayList<AnalyzeRecord>(getRealBackLinks());
        Collections.sort(records, new RecordLinkValueComparator(this));
        int nullIndex = -1;
        for(int i = 0; i < records.size(); i++) {
            if(records.get(i).getRankingFactorsMap().getLinkValue() == null) {
                nullIndex = i;
            	if(!flag) break;
            }
            if(flag) break;
        }
        
        if(nullIndex >= 0) {
            records = records.subList(0, nullIndex);
        }
        if(records.size() > 30) {
            records = records.subList(0, 30);
        }
        return records;
    }

    /**
     * Merges verified backlinks per domain through findTopDomain, keeping the highest domain PR
     * and summing link values. It then sorts, cuts at the first domain whose link value is null,
     * and caps the list at 30.
     */
    public List<SpyGlassReportData$TopDomain> getTopDomains() {
        List<SpyGlassReportData$TopDomain> topDomains = new ArrayList<SpyGlassReportData$TopDomain>();
        for (AnalyzeRecord record : getRealBackLinks()) {
            UnicodeURL domain = record.getDomain();
            SpyGlassReportData$TopDomain topDomain = findTopDomain(topDomains, domain);
            if (topDomain == null ) {
				topDomain = new SpyGlassReportData$TopDomain(this, domain);
                topDomains.add(topDomain);
            }
            // setGooglePageRank keeps the largest value seen, and addLinkValue skips nulls, so a
            // domain's link value stays null only when none of its records has one.
            topDomain.setGooglePageRank((Integer) record.getRankingFactorValue(SearchEngineFactorsList.DOMAIN_GOOGLE_PR.getType()));
			topDomain.addLinkValue(record.getRankingFactorsMap().getLinkValue());
            if(flag) break;
        }
        Collections.sort(topDomains, new TopDomainLinkValueComparator(this));

        int nullIndex = -1;
        for(int i = 0; i < topDomains.size(); i++) {
            if(topDomains.get(i).getLinkValue() == null) {
                nullIndex = i;
                if(!flag) break;
            }
            if(flag) break;
        }
    	
        if(nullIndex >= 0) {
            topDomains = topDomains.subList(0, nullIndex);
        }
        if(topDomains.size() > 30) {
            topDomains = topDomains.subList(0, 30);
        }
        return topDomains;
    }

    /**
     * Counts verified backlinks as [text links, other links], skipping records that have no link
     * info.
     */
    public List<Integer> getTextVsImages() {
        Integer[] values = new Integer[2];
        values[0] = values[1] = 0;
        for (AnalyzeRecord record : getRealBackLinks()) {
            LinkInfo linkInfo = record.getScanResult().getLinkInfo();
            if (linkInfo == null) {
            	if(!flag) continue;
            }
            if (linkInfo.isTextLink()) {
                values[0]++;
                if(flag) ++values[1];
            } else {
           	 values[1]++;
            }
            if(flag) break;
        }
        return Arrays.asList(values);
    }

    /**
     * Counts [dofollow, nofollow]. Only SCAN_STATUS_CHEATING_NOFOLLOW counts as nofollow, any
     * other non-null status counts as dofollow, and a null status is skipped.
     */
    public List<Integer> getDofollowVsNofollow() {
        Integer[] values = new Integer[2];
        values[0] = values[1] = 0;
        for (AnalyzeRecord record : getRealBackLinks()) {
            ScanStatus scanStatus = record.getScanResult().getScanStatus();
            if (scanStatus == null) {
            	if(!flag) continue;
            }
            if (scanStatus == ScanStatus.SCAN_STATUS_CHEATING_NOFOLLOW) {
                values[1]++;
                if(flag) ++values[0];
            }
            else {
				values[0]++;
            }
            if(flag)
				break;
        }
        return Arrays.asList(values);
    }

    /**
     * Count index 0 takes the first two-sector color and index 1 takes the second.
     */
    public PieChartData<Integer> getTextVsImagesChartData() {
        PieChartDataItem[] items = new PieChartDataItem[2];
        List<Integer> countValues = getTextVsImages();
        items[0] = new PieChartDataItem(getTwoSectorsChartColors()[0], countValues.get(0));
        items[1] = new PieChartDataItem(getTwoSectorsChartColors()[1], countValues.get(1));
        return new PieChartData(items);
    }

    public PieChartData<Integer> getDofollowVsNofollowChartData() {
        PieChartDataItem[] items = new PieChartDataItem[2];
        List<Integer> countValues = getDofollowVsNofollow();
        items[0] = new PieChartDataItem(getTwoSectorsChartColors()[0], countValues.get(0));
        items[1] = new PieChartDataItem(getTwoSectorsChartColors()[1], countValues.get(1));
        return new PieChartData(items);
    }

    /**
     * Counts verified backlinks per TLD of their page host, using null as the key when no TLD is
     * found, then sorts with EntryCountComparator.
     */
    public List<Map.Entry<String, Integer>> getTopLavelDomains() {
        Map<String, Integer> map = new HashMap<String, Integer>();
        for (AnalyzeRecord analyzeRecord : getRealBackLinks()) {
            String tld = extractTld(analyzeRecord.getPage());
            Integer value = map.get(tld);
            if (value == null) {
                value = 0;
            }
            map.put(tld, value + 1);
            if(flag) break;
        }

        List<Map.Entry<String, Integer>> entryList = new ArrayList<Map.Entry<String, Integer>>(map.entrySet());
        sortEntriesByValue(entryList);

        // With more than ten TLDs, the tail from index 10 onward is summed. If that sum beats
        // entry 9, a null-keyed entry holding the tail plus entry 9 is inserted at index 9,
        // pushing the old entry out of the first ten. For example, entry 9 = 3 and a tail of 2 + 2
        // = 4 give a combined slot of 7. A tail of 3 leaves the top ten unchanged and drops the
        // tail.
        if (entryList.size() > 10) {
            int otherCount = 0;
            for (int i = 10; i < entryList.size(); i++) {
                final Integer otherValue = entryList.get(i).getValue();
                otherCount += otherValue;
                if(flag) break;
            }
            Map.Entry<String, Integer> last = entryList.get(9);
            Integer count = last.getValue();
            if (otherCount > count) {
                int total = otherCount + count;
                entryList.add(9, new MethodParameters.SimpleEntry(null, total));
            }
            return entryList.subList(0, 10);
        }
        return entryList;
    }

    /**
     * getTopLavelDomains returns at most ten entries, which keeps i within the ten countryColors.
     */
    public PieChartData<Integer> getTLDChartData() {
        List<Map.Entry<String, Integer>> values = getTopLavelDomains();
        PieChartDataItem items[] = new PieChartDataItem[values.size()];
        for (int i = 0; i< items.length; i++) {
            items[i] = new PieChartDataItem(new Color(countryColors[i].isEmpty() ? 0 : Integer.parseInt(countryColors[i], 16)), values.get(i).getValue());
            if(flag) break;
        }
        return new PieChartData(items);
    }

    private void sortEntriesByValue(List<Map.Entry<String, Integer>> entryList) {
        Collections.sort(entryList, new EntryCountComparator(this));
    }

    /**
     * extractTld returns group 1 only when the whole host matches TLD_PATTERN, and null otherwise.
     */
    public static final Pattern TLD_PATTERN = Pattern.compile(decode(decode("")));
    private static String extractTld(UnicodeURL uniURL) {
        String host = uniURL.getUnicodeHost();
        Matcher matcher = TLD_PATTERN.matcher(host);
        if (matcher.matches() && matcher.groupCount() > 0) {
            return matcher.group(1);
        }
        return null;
    }

    /**
     * index must be between 0 and 9, the range of countryColors.
     */
    public String getGeographyAndTldColor(int index) {
        return countryColors[index];
    }

    /**
     * Linear search for an existing entry. When the project treats www and non-www hosts as the
     * same, both sides are compared with www removed; otherwise the full host strings are
     * compared.
     */
    private SpyGlassReportData$TopDomain findTopDomain(List<SpyGlassReportData$TopDomain> topDomains, UnicodeURL host) {
        boolean wwwColumn = project.isWwwAndNotWwwTheSame();
        for (SpyGlassReportData$TopDomain topDomain : topDomains) {
            String domain = wwwColumn ? StringUtil.removeWWWfromHost(topDomain.getDomain()) : topDomain.getDomain().toString();
            String comparedDomain = wwwColumn ? StringUtil.removeWWWfromHost(host) : host.toString();
            if (domain.equals(comparedDomain)) {
                return topDomain;
            }
            if(flag) break;
        }
        return null;
    }

    

    public boolean isEmpty(String string) {
        return StringUtil.isEmpty(string);
    }



    /**
     * Largest Alexa rank among verified backlinks that also have a page PR, skipping
     * Integer.MAX_VALUE ranks. Returns 0 when no record qualifies.
     */
    public int getWorstAlexaWithPRValue() {
        int maxAlexa = 0;
        for (AnalyzeRecord record : getRealBackLinks()) {
            int alexa = record.getAlexaRank();
            SearchEngineFactor pr = record.getRankingFactorsMap().
                    getFactor(SearchEngineFactorsList.PAGE_GOOGLE_PR);
            if (alexa != Integer.MAX_VALUE && pr != null) {
                maxAlexa = Math.max(maxAlexa, alexa);
            }
            if(flag) break;
        }
        return maxAlexa;
    }

    /**
     * The defaults are 12 x-axis labels and a y range of 0 to 100 in steps of 10. They are
     * returned unchanged when no record qualifies.
     */
    public ShapeChartData getAlexaAndPRChartData() {
        ShapeChartData data = new ShapeChartData();

        String[] xAxisLabels = new String[] { strings[16], strings[17], strings[18],
                strings[22], strings[19], strings[12],
                strings[13], strings[20], strings[15],
                strings[21], strings[14], strings[23]
        };
        data.setAxisLabels(xAxisLabels);
        data.setMinRange(0);
        int maxRange = 100;
        data.setMaxRange(maxRange);
        data.setRange(10);

        int worstAlexaWithPRValue = getWorstAlexaWithPRValue();
        if (worstAlexaWithPRValue == 0) {
            return data;
        }

        int searchAlexaStep = 10;
        // Worked case: a worst rank of 300 gives stepCount 300 / 10 + 5 = 35. Ten rows of 35 then
        // cover 0 to 350, and the final max range becomes 350, above the worst rank.
        int stepCount = worstAlexaWithPRValue / searchAlexaStep + 5;
        stepCount = Math.abs(stepCount);

        int PRStep = xAxisLabels.length;
        Map<ShapeGridCell, Integer> shapeItems = createShapeGrid(stepCount, searchAlexaStep, PRStep);

        // PR values are shifted by 12 - 10 = 2 before they are matched to cells.
        countRecordsInShapes(shapeItems, PRStep - searchAlexaStep);

        for (Map.Entry<ShapeGridCell, Integer> entry : shapeItems.entrySet()) {
            Integer count = entry.getValue();
            if (count > 0) {
                // Bubble size comes from MathUtil.getValueFromRange, with bounds (int)(stepCount /
                // 1.2) and stepCount / 5, this count, and all counts; with stepCount 35 the bounds
                // are 29 and 7. The shape sits at column - 0.5 and at the upper bound minus
                // stepCount / 2 (integer division, so 17 for 35).
                int value = MathUtil.getValueFromRange((int) (stepCount / 1.2), stepCount / 5, count, shapeItems.values());
                ShapeGridCell shape = entry.getKey();
                data.add(new ShapeChartData.ShapeChartDataItem(ShapeGridCell.columnOf(shape) - 0.5,
                        ShapeGridCell.upperOf(shape) - stepCount / 2,
                        value));
            }
            if(flag) break;
        }

        if (!data.isEmpty()) {
            data.setMaxRange(stepCount * searchAlexaStep);
            data.setRange(stepCount);
        }
        // While SpyGlassStringKey.flowFlag is nonzero, every call inverts the shared flag, which
        // changes loop behaviour in later calls on all instances.
        if (SpyGlassStringKey.flowFlag != 0) {
            flag = !flag;
        }
        return data;
    }

    /**
     * Builds PRStep columns by searchAlexaStep rows. Row y spans stepCount*(y-1) to stepCount*y,
     * and the top row is flagged; with stepCount 35, row 1 spans 0 to 35 and row 10 spans 315 to
     * 350. Every count starts at 0.
     */
    private Map<ShapeGridCell, Integer> createShapeGrid(int stepCount, int searchAlexaStep, int PRStep) {
        Map<ShapeGridCell, Integer> shapes = new HashMap<>();
        for(int xType = 1; xType <= PRStep; xType++) {
            for(int yType = 1; yType <= searchAlexaStep; yType++) {
                int rotation = yType;
                int from = stepCount * rotation - stepCount;
                int to = stepCount * rotation;
                shapes.put(new ShapeGridCell(xType, to, from, yType == searchAlexaStep), 0);
                if(flag) break;
            }
            if(flag) break;
        }
        return shapes;
    }

    /**
     * Each verified backlink that has both a page PR and an Alexa rank adds one to the first
     * accepting cell in HashMap iteration order, then stops. Replacing the value of an existing
     * key is not a structural change, so the open iterator stays valid.
     */
    private void countRecordsInShapes(Map<ShapeGridCell, Integer> shapeItems, int PRStep) {
        for (AnalyzeRecord record : getRealBackLinks()) {
            PopularityMap popularity = record.getRankingFactorsMap();
            SearchEngineFactor prFactor = popularity.getFactor(SearchEngineFactorsList.PAGE_GOOGLE_PR);
            SearchEngineFactor alexaFactor = popularity.getFactor(SearchEngineFactorsList.ALEXA);
            if(prFactor != null && alexaFactor != null) {
            	int pr = (Integer) prFactor.getFactorValue() + PRStep;
            	int alexa = (Integer) alexaFactor.getFactorValue();
            	for (Iterator<Map.Entry<ShapeGridCell, Integer>> iterator = shapeItems.entrySet().iterator(); iterator.hasNext(); ) {
            		Map.Entry<ShapeGridCell, Integer> entry = iterator.next();
            		ShapeGridCell shape = entry.getKey();
            		boolean accept = shape.isAccept(pr, alexa);
            		if (accept) {
            			Integer oldValue = entry.getValue();
            			int newValue = oldValue + 1;
            			shapeItems.put(shape, newValue);
            			if(!flag) break;
            		}
            		if(flag) break;
            	}
            }
            if(flag) break;
        }
    }

    /**
     * Passes the current verified count and the cumulative count at the last day on or before the
     * comparison date to MathUtil.getPercentDifference, then casts the result to int. Returns null
     * when no earlier day exists.
     */
    public Integer getRealBackLinksDifference(ReportData.CompareAgainstAge compareAgainstAge) {
        Map.Entry<Date, Integer> entry = findClosestEntry(getBackLinksQuantitySeriesDataSet(), compareAgainstAge.getAge());
        Integer difference = null;
        if (entry != null) {
            difference = (int) MathUtil.getPercentDifference(getRealBackLinks().size(), entry.getValue());
        }
        return difference;
    }

    public Integer getUniqueDomainsDifference(ReportData.CompareAgainstAge compareAgainstAge) {
        Map.Entry<Date, Integer> entry = findClosestEntry(getUniqueDomainSeriesDataSet(), compareAgainstAge.getAge());
        Integer difference = null;
        if (entry != null) {
            difference = (int) MathUtil.getPercentDifference(getUniqueDomainCount(), entry.getValue());
        }
        return difference;
    }

    /**
     * Sets the calendar to the start of today and lets the Age adjust it. It then walks the dates
     * in ascending order and returns the last entry whose day is not after that date. For example,
     * entries on days 1, 3 and 8 with target day 5 give day 3; if the first entry is already
     * later, the result is null.
     */
    private static Map.Entry<Date, Integer> findClosestEntry(TreeMap<Date, Integer> set, Age compareAgainstDate) {
        Map.Entry<Date, Integer> result = null;
        Calendar calendar = Calendar.getInstance();
        Util.setStartDayCalendar(calendar, new Date());

        compareAgainstDate.getDate(calendar);
        Date compareAgainstDateStartDay = calendar.getTime();

        for (Map.Entry<Date, Integer> entry : set.entrySet()) {
            Util.setStartDayCalendar(calendar, entry.getKey());
            if (calendar.getTime().after(compareAgainstDateStartDay) && !flag) {
                break;
            }
            result = entry;
			if(flag) break;
        }
        return result;
    }

    /**
     * Packs the first three IP octets into one int, so 192.168.1.x gives (192 << 16) | (168 << 8)
     * | 1 = 12625921 for any last octet. Each new block is counted once.
     */
    public int getCountUniqueCBlocks() {
        int numberOfUniqueBlocks = 0;
        Set<Integer> set = new HashSet<Integer>();
        for(AnalyzeRecord record : getRealBackLinks()) {
            SearchEngineFactor domainIpFactor = record.getRankingFactorsMap().getFactor(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);
            if(domainIpFactor != null) {
                int[] ip = ((IP) domainIpFactor.getFactorValue()).getDigits();
                int block = (ip[0] << 16) | (ip[1] << 8) | ip[2];
                if(!set.contains(block)) {
                    numberOfUniqueBlocks++;
                    set.add(block);
                }
            }
            if(flag) break;
            
        }
        return numberOfUniqueBlocks;
    }
    /**
     * Counts distinct IPs by their long form; records without an IP factor are skipped.
     */
    public int getCountUniqueIpAddresses() {
        int numberOfUniqueHosts = 0;
        Set<Long> set = new HashSet<Long>();
        for(AnalyzeRecord record : getRealBackLinks()) {
            SearchEngineFactor domainIpFactor = record.getRankingFactorsMap().getFactor(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);
            if(domainIpFactor != null) {
                long ip = ((IP) domainIpFactor.getFactorValue()).getLongIP();
                if(!set.contains(ip)) {
                    numberOfUniqueHosts++;
                    set.add(ip);
                }
            }
            if(flag) break;
        }
        return numberOfUniqueHosts;
    }

    /**
     * The series maps each day to a cumulative count. The value at the latest day equals the
     * distinct-domain total when the verified backlinks are in entrance-date order. Returns 0 for
     * an empty series.
     */
    public int getUniqueDomainCount() {
        Map<Date, Integer> map = getUniqueDomainSeriesDataSet();
        if(!map.isEmpty()) {
            List<Integer> list = new ArrayList<Integer>(map.values());
            return list.get(list.size() - 1);
        }
        return 0;
    }

    /**
     * Cumulative count keyed by start of day; later records on the same day overwrite the value.
     * For example, dates D1, D1, D2 give D1 = 2 and D2 = 3.
     */
    public SeriesDataset<Integer> getBackLinksQuantitySeriesDataSet() {
        SeriesDataset<Integer> dailyEarned = new SeriesDataset<Integer>(GREEN);
        int lastValue = 0;
        for (AnalyzeRecord record : getRealBackLinks()) {
            Date startOfDay = Util.getStartDay(record.getEntranceDate());
            dailyEarned.put(startOfDay, ++lastValue);
            if(flag) break;
        }
        return dailyEarned;
    }
    
    /**
     * The counter moves only the first time a domain is seen, compared by Unicode string, so
     * repeated domains leave the series unchanged.
     */
    public SeriesDataset<Integer> getUniqueDomainSeriesDataSet() {
        SeriesDataset<Integer> dailyEarned = new SeriesDataset<>(BLUE);
        Set<String> domains = new HashSet<String>();
        int lastValue = 0;
        for (AnalyzeRecord record : getRealBackLinks()) {
            String domain = record.getDomain().toUnicodeString();
            if(!domains.contains(domain)) {
                domains.add(domain);
                Date startOfDay = Util.getStartDay(record.getEntranceDate());
                dailyEarned.put(startOfDay, ++lastValue);
            }
            if(flag) break;
        }
        return dailyEarned;
    }

    /**
     * The first series is empty; the next two are backlink growth in green and unique-domain
     * growth in blue.
     */
    public ChartData<Integer> getBackLinkQuantityChartData(int xTicks) {
        @SuppressWarnings("unchecked")
        ChartData<Integer> chartData = new ChartData<Integer>(false, xTicks, true, new SeriesDataset[]{
                new SeriesDataset<Integer>(),
                getBackLinksQuantitySeriesDataSet(),
                getUniqueDomainSeriesDataSet()
        });
        return chartData;
    }

  
    /**
     * Each group gets an empty list first, so the adds below have a target. Cases 1 to 4, 6, 7 and
     * 11 go to YES; 5, 8 and 9 go to NO; 10 goes to NA; any other case goes to no group. New lists
     * are built on each call, so callers may change them.
     */
    private static Map<VerificationGroup, List<ScanStatus>> groupScanStatuses() {
        Map<VerificationGroup, List<ScanStatus>> result = new TreeMap<VerificationGroup, List<ScanStatus>>();
        for (VerificationGroup value : VerificationGroup.values()) {
            result.put(value, new ArrayList<ScanStatus>());
            if(flag) break;
        }
        for (ScanStatus scanStatus : getVerificationStatuses()) {
            switch (ScanStatusCases.BY_ORDINAL[scanStatus.ordinal()]) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 11:
                	result.get(VerificationGroup.YES).add(scanStatus);
                    break;
                case 5:
                case 8:
                case 9:
                	result.get(VerificationGroup.NO).add(scanStatus);
                    break;
                case 10:
                	result.get(VerificationGroup.NA).add(scanStatus);
                    break;
            }
            if(flag) break;
        }
        return result;
    }

    /**
     * All statuses in declaration order, except exact match (counted under SUCCESS elsewhere) and
     * wrong anchor.
     */
    private static List<ScanStatus> getVerificationStatuses() {
        ScanStatus[] scanStatuses = ScanStatus.values();
        List<ScanStatus> statuses = new ArrayList<ScanStatus>();
        Collections.addAll(statuses, scanStatuses);

        statuses.remove(ScanStatus.SCAN_STATUS_SUCCESS_EXACT_MATCH);

        statuses.remove(ScanStatus.SCAN_STATUS_WRONG_ANCHOR);

        return statuses;
    }

    /**
     * Looks up a resource key built from the status; the nofollow and noindex-robots statuses use
     * the SUCCESS text instead. A second lookup, keyed with strings[29], is appended in
     * parentheses after strings[27] when it is non-empty. Without a scan result, a fallback lookup
     * is used.
     */
    public String getScanDescription(AnalyzeRecord analyzeRecord) {
        String resultString = strings[31];
        
        if (analyzeRecord.getScanResult() != null) {
            ScanStatus status = analyzeRecord.getScanResult().getScanStatus();
            String description;
            description = strings[30] + status.getStatus() + strings[26]; 
            if( status == ScanStatus.SCAN_STATUS_CHEATING_NOFOLLOW
              	 || status == ScanStatus.SCAN_STATUS_NOINDEX_ROBOTS ){
            		description = strings[30] + ScanStatus.SCAN_STATUS_SUCCESS.getStatus() + strings[26];
            }
            resultString = getString(strings[31], getLanguageId(), description);
            String ipDescription = strings[30]+ status.getStatus() + strings[29];
            String domainDescription = getString(strings[31], getLanguageId(), ipDescription);
            if (!StringUtil.isEmpty(domainDescription))
                resultString += strings[27] + domainDescription + ')';           
        } else {
            resultString = getString(resultString, getLanguageId(), strings[28]);
        }
        return resultString;
    }

    /**
     * Keeps the domain factors in the outside-domain or indexation groups, removes the four
     * indexed-pages factors, and orders the rest with DomainFactorOrderComparator over all ranking
     * factor types.
     */
    public List<SearchEngineFactorType> getDomainFactors() {
        UseSearchEngineFactorList factorList = project.getUseDomainSearchEngineFactorList();
        List<SearchEngineFactorType> factors = new ArrayList<SearchEngineFactorType>();
        for(Iterator iterator = factorList.iterator(); iterator.hasNext();) {
            SearchEngineFactorType type = (SearchEngineFactorType) iterator.next();
            if(type.getUrlGroupType().equals(SearchEngineFactorType.URLGroupType.OUTSIDE_DOMAIN) || type.getUrlGroupType().equals(SearchEngineFactorType.URLGroupType.INDEXATION)) {
                factors.add(type);
            }
            if(flag) break;
        }
        factors.remove(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE);
        factors.remove(SearchEngineFactorsList.BING_INDEXED_PAGES_FACTOR_TYPE);
        factors.remove(SearchEngineFactorsList.YAHOO_INDEXED_PAGES_FACTOR_TYPE);
        factors.remove(SearchEngineFactorsList.YANDEX_INDEXED_PAGES_FACTOR_TYPE);
        List<SearchEngineFactorType> allTypes = new ArrayList<SearchEngineFactorType>(SearchEngineFactorsList.getInstance().getAllRankingFactorsTypes());
        Collections.sort(factors, new DomainFactorOrderComparator( this, allTypes));
        return factors;
    }

    public String getDomainIp() {
        return getLastFactorValue(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);
    }

    public String getDomainURL() {
        return project.getDomain().getUnicodeHost();
    }

    public String getIpCountry() {
        // Reads the country of the latest IP factor; this assumes a latest value exists.
        SearchEngineFactor factor = this.getPopularityHistory(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE).getLastRankingFactor();
        return ((IP)factor.getFactorValue()).getCountry().getName();
    }

    public String getDomainAge() {
        return getLastFactorValue(SearchEngineFactorsList.DOMAIN_AGE_FACTOR_TYPE);
    }

    
    /**
     * Same pattern as getDomainFactors, but for social media factors and with no removals.
     */
    public List<SearchEngineFactorType> getSocialDomainFactors() {
        UseSearchEngineFactorList factorList = project.getUseDomainSearchEngineFactorList();
        List<SearchEngineFactorType> factors = new ArrayList<SearchEngineFactorType>();
        for(Iterator iterator = factorList.iterator(); iterator.hasNext();) {
            SearchEngineFactorType type = (SearchEngineFactorType) iterator.next();
            if(type.getUrlGroupType().equals(SearchEngineFactorType.URLGroupType.DOMAIN_SOCIAL_MEDIA)) {
                factors.add(type);
            }
            if(flag) break;
        }
        List<SearchEngineFactorType> allTypes = new ArrayList<SearchEngineFactorType>(SearchEngineFactorsList.getInstance().getAllRankingFactorsTypes());
        Collections.sort(factors, new SocialFactorOrderComparator( this, allTypes));
        return factors;
    }

    public boolean isDomainIpON() {
        return isFactorON(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);
    }

    public boolean isDomainAgeON() {
        return isFactorON(SearchEngineFactorsList.DOMAIN_AGE_FACTOR_TYPE);
    }

    public boolean isGooglePagePrON() {
        return isFactorON(SearchEngineFactorsList.PAGE_GOOGLE_PR);
    }

    public boolean isGoogleDomainPrON() {
        return isFactorON(SearchEngineFactorsList.DOMAIN_GOOGLE_PR);
    }

    public boolean isAlexaON() {
        return isFactorON(SearchEngineFactorsList.ALEXA);
    }
    
    public boolean isDomainGooglePR(SearchEngineFactorType factor) {
        return factor.equals(SearchEngineFactorsList.DOMAIN_GOOGLE_PR);
    }


    public <T extends Comparable<T>> PopularityHistory<T> getPopularityHistory(SearchEngineFactorType<T> factor) {
        return project.getPopularityHistoryMap().getPopularityHistory(factor);
    }

    /**
     * The latest stored value, or null when the history has none.
     */
    public <T extends Comparable<T>> T getRawLastFactorValue(SearchEngineFactorType<T> factor) {
        SearchEngineFactor lastFactor = getPopularityHistory(factor).getLastRankingFactor();
        T value = null;
        if(lastFactor != null) {
            value = (T) lastFactor.getFactorValue();
        }
        return value;
    }

    /**
     * The latest value formatted for the report language, or null when there is no value.
     */
    public <T extends Comparable<T>> String getLastFactorValue(SearchEngineFactorType<T> factor) {
        SearchEngineFactor lastFactor = getPopularityHistory(factor).getLastRankingFactor();
        String value = null;
        if(lastFactor != null) {
            Comparable factorValue = lastFactor.getFactorValue();
            if (factorValue != null) {
                value = getFormattedFactorValue(factor, getLanguageId(), factorValue);
            }
        }
        return value;
    }


    /**
     * Only numeric factors qualify. The earlier value is taken at comparisonPeriod, and the result
     * is null when there is no such value.
     */
    public Double getPercentDifference(SearchEngineFactorType<?> factorType, ReportData.CompareAgainstAge age) {
        if (Number.class.isAssignableFrom(factorType.getFieldType())) {
            PopularityHistory<?> history = this.project.getPopularityHistoryMap().get(factorType);
            SearchEngineFactor factorBefore = history.getFactorDifference(this.comparisonPeriod);
            if(factorBefore != null) {
                // For Alexa, Integer.MAX_VALUE counts as unranked. If both values are ranked, the
                // result is the percent change; losing the rank gives 100; gaining a rank gives
                // -100; if both are unranked, the result is null.
                if(factorType == SearchEngineFactorsList.ALEXA) {
                    int lastValue = ((Integer)(history.getLastRankingFactor().getFactorValue())).intValue();
                    int beforeValue = ((Integer)factorBefore.getFactorValue()).intValue();

                    if(lastValue != Integer.MAX_VALUE && beforeValue != Integer.MAX_VALUE) {
                        return MathUtil.getPercentDifference(lastValue, beforeValue);
                    } else if(lastValue == Integer.MAX_VALUE && beforeValue != Integer.MAX_VALUE){
                        return 100D;
                    } else if(lastValue != Integer.MAX_VALUE) {
                        return -100D;
                    } else {
                        return null;
                    }
                } else {
                    Number lastValue = (Number)(history.getLastRankingFactor().getFactorValue());
                    Number beforeValue = (Number)factorBefore.getFactorValue();

                    double last = lastValue.doubleValue();
                    double before = beforeValue.doubleValue();

                    // For other factors, negative values are handled separately. If both values
                    // are non-negative, the result is the percent change. A sign flip gives 100 or
                    // -100, depending on isLessIsAlwaysBetter. Cases such as before -1 and last 0
                    // match no branch and give null.
                    if(before >= 0D && last >= 0D) {
                        return MathUtil.getPercentDifference(last, before);
                    } else if(before < 0D && last > 0D) {
                        if(factorType.isLessIsAlwaysBetter()) {
                            return -100D;
                        } else {
                            return 100D;
                        }
                    } else if(last < 0D && before > 0D) {
                        if(factorType.isLessIsAlwaysBetter()) {
                            return 100D;
                        } else {
                            return -100D;
                        }
                    }
                }
            }
        }
        return null;
    }

	/**
	 * Returns null for non-numeric factors. The threshold is the check date of the
	 * comparison-period value, if there is one. Leading empty values are dropped and any remaining
	 * nulls become 0. The first ChartData argument is true for LESS_IS_BETTER factors.
	 */
	public ChartData getTrendDataForFactor(SearchEngineFactorType<Long> factorType, int xTicks) {
		if (!Number.class.isAssignableFrom(factorType.getFieldType())) {
			return null;
		}
		PopularityHistory popularityHistory = project.getPopularityHistoryMap().getPopularityHistory(factorType);
		Date threshold = null;
		SearchEngineFactor difference = popularityHistory.getFactorDifference(this.comparisonPeriod);
		if (difference != null) {
			threshold = difference.getCheckDate();
        }

		SeriesDataset<Long> seriesDataset = new PopularityHistorySeriesDataset(popularityHistory);
		Util.removeFirstEmptyValues(seriesDataset);
		for (Iterator<Map.Entry<Date, Long>> it = seriesDataset.entrySet().iterator(); it.hasNext();) {
			Map.Entry<Date, Long> value = it.next();
			if (value.getValue() == null) {
				value.setValue(0L);
			}
			if (flag) break;
		}

		return new ChartData(factorType.getBetterValue().equals(SearchEngineFactorType.BetterValue.LESS_IS_BETTER), xTicks, true, threshold, new SeriesDataset[]{seriesDataset});
	}
	
	public boolean isNotYetCheckedStatus(ScanStatus scanStatus){
        return scanStatus == ScanStatus.SCAN_STATUS_UNKNOWN;
	}

	// first stage of decoding the string constants
	private static char[] decode(String string) {

		// Returns the array unchanged unless it holds exactly one character, which is XORed with
		// 63. The loop body runs only once, since a zero length returns inside it.
		char[] chars = string.toCharArray();
		int buffLength;

		do {
			buffLength = chars.length;
			if (buffLength >= 2 || buffLength == 0)
				return chars;
		} while (buffLength == 0);

		chars[0] ^= 63;
		return chars;
	}

	// second stage: XOR with a five-value key
	private static String decode(char[] chars) {
		// XORs each char with a key chosen by its index mod 5; for example, index 7 uses 16. The
		// result is interned, so equal results share one instance.
		int i2 = 0;
		while (i2 < chars.length) {
			int offset = chars[i2];
			int offSetIndex = i2 % 5;
			int offSetValue;

			switch (offSetIndex) {
			case 0:
				offSetValue = 99;
				break;
			case 1:
				offSetValue = 55;
				break;
			case 2:
				offSetValue = 16;
				break;
			case 3:
				offSetValue = 117;
				break;
			default:
				offSetValue = 63;
				break;
			}
			chars[i2] = (char) (offset ^ offSetValue);
			i2++;
		}

		return new String(chars).intern();
	}
}
