/*
 * Builds the data behind a backlink report for one project. The constructor chooses which
 * backlinks to show, then precomputes anchor groups, keyword densities, the verified backlinks and
 * several filtered, sorted or per-domain grouped lists. The getters derive pie charts, top-30
 * lists, series datasets and factor trends from those on each call. Most figures start from
 * realBackLinks, the records whose scan status sits in the bb.YES group or is an exact match, so
 * changing that selection shifts nearly every chart. Status grouping comes from getScanStatusMap
 * and getAllScanStatuses, which the constructor, the status groups and the verification chart
 * share.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityHistory;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.CompositPopularityMapField;
import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.application.modules.popularity.util.PopularityHistorySeriesDataset;
import com.calnobex.commons.application.modules.report.data.ReportData;
import com.calnobex.commons.application.modules.report.data.ReportData$CompareAgainstAge;
import com.calnobex.commons.application.modules.report.props.data.PersonInformation;
import com.calnobex.commons.application.modules.report.props.data.providers.CompanyInformationInfoProvider;
import com.calnobex.commons.application.modules.report.props.data.providers.CustomerInformationInfoProvider;
import com.calnobex.commons.application.util.RecordUtil;
import com.calnobex.commons.application.util.RecordUtil$FieldComparator;
import com.calnobex.commons.data.Age;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.gui.LinkValueTableCellRenderer;
import com.calnobex.commons.gui.chart.data.ChartData;
import com.calnobex.commons.gui.chart.data.PieChartData;
import com.calnobex.commons.gui.chart.data.PieChartDataItem;
import com.calnobex.commons.gui.chart.data.SeriesDataset;
import com.calnobex.commons.gui.chart.data.ShapeChartData;
import com.calnobex.commons.gui.chart.data.ShapeChartData$ShapeChartDataItem;
import com.calnobex.commons.io.MethodParameters$SimpleEntry;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType$BetterValue;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType$URLGroupType;
import com.calnobex.commons.io.searchengine.analyzers.data.difference.FactorDifferencePeriod;
import com.calnobex.commons.io.searchengine.analyzers.renderers.AlexaRankTableCellRenderer;
import com.calnobex.commons.io.searchengine.analyzers.renderers.DomainAgeTableCellRenderer;
import com.calnobex.commons.io.searchengine.analyzers.util.FilterSiteWithResourcePages;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.io.utils.ip.data.Country;
import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.commons.localization.util.CachedLocalizedStringKey;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.MathUtil;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.Util;
import com.calnobex.spyglass.controllers.AnalyzeKeywordPanelController;
import com.calnobex.spyglass.controllers.GroupByAnchorTextPanelController;
import com.calnobex.spyglass.controllers.GroupByPanelController;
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

public class SpyGlassReportData extends ReportData {
   public static final int RECORD_LIMIT = 20;
   private SpyGlassProject project;
   private SpyGlassApplicationParameters applicationParameters;
   /**
    * Anchor-text groups of the shown backlinks that the ub acceptor kept, held in a TreeSet
    * ordered by nc; getKeyword falls back to its first element.
    */
   private Collection<GroupByData> anchors;
   /**
    * Keyword densities of the shown backlinks, computed with the cb domain filter, then kept by
    * the vb acceptor in a TreeSet ordered by oc.
    */
   private Collection<KeywordsDensity> keywordsDensities;
   private List<AnalyzeRecord> homePages;
   /**
    * One Set per domain holding that domain's accepted records; groupByDomain orders both the
    * records inside each set and the list itself. blogs, hiPagePageRanks and hiAlexa share this
    * shape.
    */
   private List<Set<AnalyzeRecord>> resources;
   private List<Set<AnalyzeRecord>> blogs;
   private List<Set<AnalyzeRecord>> hiPagePageRanks;
   private List<AnalyzeRecord> hiSitePageRanks;
   private List<AnalyzeRecord> hiLinkValues;
   private List<Set<AnalyzeRecord>> hiAlexa;
   /**
    * The shown backlinks whose scan status is in the bb.YES list or is an exact match, in
    * backLinks order; nearly every chart, count and series below reads from it.
    */
   private List<AnalyzeRecord> realBackLinks;
   // Encoded string constants, decoded once at class load
   private static final String[] STRINGS = {decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars(""))};
   /**
    * extractTopLevelDomain needs a full match on the Unicode host and returns capture group 1; a
    * host that does not match gives a null key in getTopLavelDomains.
    */
   public static final Pattern TLD_PATTERN = Pattern.compile(decodeString(decodeChars("")));
   /**
    * Comparison period for getPercentDifference and getTrendDataForFactor; only the constructor
    * assigns it, to one week.
    */
   private FactorDifferencePeriod factorDifferencePeriod;
   /**
    * Orders records by AnalyzeRecord.PAGE with order false; helper classes reach it through l().
    */
   private static final Comparator<AnalyzeRecord> PAGE_COMPARATOR;
   private static final CompositPopularityMapField<AnalyzeRecord, Integer> DOMAIN_PR_FIELD;
   private static final CompositPopularityMapField<AnalyzeRecord, Integer> PAGE_PR_FIELD;
   private static final CompositPopularityMapField<AnalyzeRecord, Integer> ALEXA_FIELD;
   private static final Color GREEN;
   private static final Color GRAY;
   private static final Color YELLOW;
   private static final Color ORANGE;
   private static final Color RED;
   private static final Color BLUE;
   private static final Color[] TWO_SECTOR_COLORS;
   /**
    * Six colours matched by position to the slices of getBacklinkDomainAgeArray, whose slot 5
    * counts records with no domain-age date.
    */
   private final Color[] domainAgeColors;
   /**
    * Ten hex colour strings shared by the geography and TLD charts. Both charts keep at most ten
    * palette-coloured rows, so the index stays within the array.
    */
   private final String[] geographyColors;
   /**
    * Either the project's full backlink list or its first 20 records, decided in the constructor;
    * every other record list in this class derives from it.
    */
   private List<AnalyzeRecord> backLinks;
   /**
    * Localized prefix that getTop30AnchorTexts puts before the anchor text of non-text links.
    */
   private static final CachedLocalizedStringKey textLinkPrefixKey;

   /**
    * Order matters: backLinks must be chosen first, because anchors, densities, realBackLinks and
    * every filtered list are computed from it here and never refreshed afterwards.
    */
   public SpyGlassReportData(SpyGlassProject project, PersonInformation customerInformation, PersonInformation companyInformation, SpyGlassApplicationParameters applicationParameters) {
      super(new String[]{STRINGS[46], STRINGS[39], STRINGS[45]}, project.getDomain(), customerInformation, companyInformation);
      this.factorDifferencePeriod = FactorDifferencePeriod.ONE_WEEK_DIFFERENCE;
      this.domainAgeColors = new Color[]{GREEN, BLUE, ORANGE, RED, new Color(8352731), GRAY};
      this.geographyColors = new String[]{STRINGS[44], STRINGS[47], STRINGS[41], STRINGS[40], STRINGS[5], STRINGS[6], STRINGS[42], STRINGS[4], STRINGS[43], STRINGS[7]};
      // AnalyzeRecord.flowFlag is read into a local at the start of most methods here. While it is
      // false, every loop runs to completion and each guarded early return or break takes effect;
      // these comments describe that case.
      boolean flag = AnalyzeRecord.flowFlag;
      this.project = project;
      this.applicationParameters = applicationParameters;
      UnicodeURL domain = project.getDomain();
      // The full list is used only when isShowData is true; otherwise the report sees at most the
      // first 20 backlinks, e.g. 7 of 7 or 20 of 350. subList yields a view over the project's
      // list, not a copy.
      if(this.isShowData()) {
         this.backLinks = project.getBackLinks().getList();
         if(flag) {
            SpyGlassStringKey.flowFlag = !SpyGlassStringKey.flowFlag;
            this.backLinks = project.getBackLinks().getList().subList(0, Math.min(20, project.getBackLinks().size()));
         }
      } else {
         this.backLinks = project.getBackLinks().getList().subList(0, Math.min(20, project.getBackLinks().size()));
      }

      // One cb instance, built from the project domain, serves both the anchor acceptor and the
      // keyword density computation below.
      cb domainFilter = new cb(domain, null);
      // Anchors are first grouped by lower-cased anchor text, then filtered through the ub
      // acceptor and re-sorted into a TreeSet, where entries the nc comparator ranks equal
      // collapse into one.
      this.anchors = GroupByPanelController.getGroupByData(this.backLinks, GroupByAnchorTextPanelController.LOWERCASED_ANCHOR_TEXT, Collections.EMPTY_LIST);
      this.anchors = filterAndSortGroupByData(this.anchors, true, new ub(this, domainFilter));
      this.keywordsDensities = AnalyzeKeywordPanelController.getKeywordsDensities(this.backLinks, domainFilter);
      this.keywordsDensities = filterAndSortKeywordsDensities(this.keywordsDensities, true, new vb(this, null));
      this.realBackLinks = new ArrayList<>();
      // getScanStatusMap builds new lists on every call, so adding exact match here changes only
      // this local YES list; a record is real when its status appears in it.
      List successStatuses = (List)getScanStatusMap().get(bb.YES);
      successStatuses.add(ScanStatus.SCAN_STATUS_SUCCESS_EXACT_MATCH);

      for(AnalyzeRecord record : this.backLinks) {
         if(successStatuses.contains(record.getScanResult().getScanStatus())) {
            this.realBackLinks.add(record);
         }

         if(flag) {
            break;
         }
      }

      // Each list below is computed once and handed out as-is by its getter, so all callers share
      // the same instance. The pc filters decide membership, and the fields passed decide the
      // order.
      this.homePages = this.filterAndSort(this.backLinks, DOMAIN_PR_FIELD, true, new qc(this));
      // Resources order both groups and records by link value with order true. blogs and hiAlexa
      // order groups by Alexa with order false and records by page PR. hiPagePageRanks orders
      // groups by domain PR.
      this.resources = groupByDomain(this.backLinks, AnalyzeRecord.LINK_VALUE, true, AnalyzeRecord.LINK_VALUE, true, new vc(this, FilterSiteWithResourcePages.PAGE_NAMES, null));
      this.blogs = groupByDomain(this.backLinks, ALEXA_FIELD, false, PAGE_PR_FIELD, true, new vc(this, DefaultTableViewSettings.blogKeywords, null));
      this.hiPagePageRanks = groupByDomain(this.backLinks, DOMAIN_PR_FIELD, true, PAGE_PR_FIELD, true, new rc(this));
      this.hiSitePageRanks = this.filterAndSort(this.backLinks, DOMAIN_PR_FIELD, true, new sc(this));
      this.hiLinkValues = this.filterAndSort(this.backLinks, AnalyzeRecord.LINK_VALUE, true, new tc(this));
      this.hiAlexa = groupByDomain(this.backLinks, ALEXA_FIELD, false, PAGE_PR_FIELD, true, new uc(this));
   }

   /**
    * Uses the project from the ProjectInfoProvider, or a sample project from FakeSpyGlassProject
    * when the controller has none. The company information provider is dereferenced directly. A
    * missing customer provider yields null customer information.
    */
   public static SpyGlassReportData getReportData(Controller controller) {
      ProjectInfoProvider provider = (ProjectInfoProvider)controller.getProvider(ProjectInfoProvider.class);
      SpyGlassProject project;
      if(provider == null) {
         project = FakeSpyGlassProject.createFakeSpyGlassProject();
         if(AnalyzeRecord.flowFlag) {
            project = (SpyGlassProject)provider.getProject();
         }
      } else {
         project = (SpyGlassProject)provider.getProject();
      }

      PersonInformation companyInformation = ((CompanyInformationInfoProvider)controller.getProvider(CompanyInformationInfoProvider.class)).getCompanyInformation();
      CustomerInformationInfoProvider customerProvider = (CustomerInformationInfoProvider)controller.getProvider(CustomerInformationInfoProvider.class);
      PersonInformation customerInformation = customerProvider != null ? customerProvider.getCustomerInformation() : null;
      SpyGlassApplicationParameters parameters = (SpyGlassApplicationParameters)controller.getApplicationController().getParameters();
      return new SpyGlassReportData(project, customerInformation, companyInformation, parameters);
   }

   @Override
   public SpyGlassProject getProject() {
      return this.project;
   }

   public List<AnalyzeRecord> getRealBackLinks() {
      return this.realBackLinks;
   }

   public Set<UnicodeURL> getDomains(List<AnalyzeRecord> records) {
      boolean flag = AnalyzeRecord.flowFlag;
      Set domains = new HashSet<>();

      for(AnalyzeRecord record : records) {
         domains.add(record.getDomain());
         if(flag) {
            break;
         }
      }

      return domains;
   }

   /**
    * Calendar field 6 is DAY_OF_YEAR, and dividing it by 7 gives a week index whose parity decides
    * the result: day 3 gives 0 and true, day 10 gives 1 and false, day 20 gives 2 and true. The
    * first-start date is read, not today, so the answer stays fixed for a given first start.
    */
   public boolean isShowSampleReport() {
      Date firstStart = this.applicationParameters.getFirstStart();
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(firstStart);
      return calendar.get(6) / 7 % 2 == 0;
   }

   /**
    * The page name depends on getCurrentPage, so each report page gets its own URL; the personal
    * ID is appended last.
    */
   public String getSampleReportURL() {
      String personalID = this.applicationParameters.getPersonalID();
      return STRINGS[48] + this.getPageName(STRINGS[49], this.getCurrentPage()) + STRINGS[50] + personalID;
   }

   public Collection<GroupByData> getAnchors() {
      return this.anchors;
   }

   public Collection<KeywordsDensity> getKeywordsDensities() {
      return this.keywordsDensities;
   }

   public List<AnalyzeRecord> getHomePages() {
      return this.homePages;
   }

   public List<Set<AnalyzeRecord>> getResources() {
      return this.resources;
   }

   public List<Set<AnalyzeRecord>> getBlogs() {
      return this.blogs;
   }

   /**
    * Sorts a copy with ic, so the order that getBlogs returns is left untouched.
    */
   public List<Set<AnalyzeRecord>> getBlogsSortByPr() {
      ArrayList sorted = new ArrayList<>(this.blogs);
      Collections.sort(sorted, new ic(this));
      return sorted;
   }

   public List<Set<AnalyzeRecord>> getHiPagePageRanks() {
      return this.hiPagePageRanks;
   }

   public List<AnalyzeRecord> getHiSitePageRanks() {
      return this.hiSitePageRanks;
   }

   public List<AnalyzeRecord> getHiLinkValues() {
      return this.hiLinkValues;
   }

   public List<Set<AnalyzeRecord>> getHiAlexa() {
      return this.hiAlexa;
   }

   public boolean isKeywordEmpty() {
      return StringUtil.isEmpty(this.getProject().getKeyword());
   }

   public static Collection<GroupByData> sortGroupByData(Collection<GroupByData> collection, boolean order) {
      return filterAndSortGroupByData(collection, order, (GroupByData$Acceptor)null);
   }

   /**
    * getRGB packs alpha into the top byte, so an opaque colour prints as eight hex digits, e.g.
    * ffff0000. substring(2) drops the alpha pair to leave ff0000; geLinkValueColor works the same
    * way.
    */
   public String getAlexaColor(double value) {
      return Integer.toHexString(AlexaRankTableCellRenderer.getAlexaColor(value).getRGB()).substring(2);
   }

   public String geLinkValueColor(double value) {
      return Integer.toHexString(LinkValueTableCellRenderer.geLinkValueColor(value).getRGB()).substring(2);
   }

   /**
    * Resolves key to a sort field: STRINGS[0] selects the tags field and the DOMAIN key selects
    * the domain field. Any key known to SearchEngineFactorsList selects a
    * CompositPopularityMapField over the ranking factors map, whatever its field type. The order
    * flag is inverted before RecordUtil.sort. A key matching none of these throws
    * IllegalArgumentException.
    */
   public List<AnalyzeRecord> sort(List<AnalyzeRecord> records, String key, boolean order) {
      boolean flag = AnalyzeRecord.flowFlag;
      Field field;
      if(STRINGS[0].equalsIgnoreCase(key)) {
         field = AnalyzeRecord.TAGS_FIELD;
         if(!flag) {
            return RecordUtil.sort(records, field, !order);
         }
      }

      if(AnalyzeRecord.DOMAIN.getKey().equalsIgnoreCase(key)) {
         field = AnalyzeRecord.DOMAIN;
         if(!flag) {
            return RecordUtil.sort(records, field, !order);
         }
      }

      SearchEngineFactorType factorType = SearchEngineFactorsList.getFactorType(key);
      if(factorType != null) {
         if(factorType.getFieldType() == Integer.class) {
            field = new CompositPopularityMapField(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, factorType);
            if(!flag) {
               return RecordUtil.sort(records, field, !order);
            }
         }

         if(factorType.getFieldType() == Long.class) {
            field = new CompositPopularityMapField(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, factorType);
            if(!flag) {
               return RecordUtil.sort(records, field, !order);
            }
         }

         if(factorType.getFieldType() == Date.class) {
            field = new CompositPopularityMapField(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, factorType);
            if(!flag) {
               return RecordUtil.sort(records, field, !order);
            }
         }

         field = new CompositPopularityMapField(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, factorType);
         if(!flag) {
            return RecordUtil.sort(records, field, !order);
         }
      }

      throw new IllegalArgumentException(STRINGS[1] + key);
   }

   /**
    * Keeps records whose tag list contains tag, in input order; getBacklinksWithoutTag returns
    * exactly the complement for the same input.
    */
   public List<AnalyzeRecord> getBacklinksWithTag(List<AnalyzeRecord> records, String tag) {
      boolean flag = AnalyzeRecord.flowFlag;
      List result = new ArrayList<>();

      for(AnalyzeRecord record : records) {
         if(record.getTags().contains(tag)) {
            result.add(record);
         }

         if(flag) {
            break;
         }
      }

      return result;
   }

   public List<AnalyzeRecord> getBacklinksWithoutTag(List<AnalyzeRecord> records, String tag) {
      boolean flag = AnalyzeRecord.flowFlag;
      List result = new ArrayList<>();

      for(AnalyzeRecord record : records) {
         if(!record.getTags().contains(tag)) {
            result.add(record);
         }

         if(flag) {
            break;
         }
      }

      return result;
   }

   /**
    * A record is added at most once, on the first entry of tagList it carries, so several matching
    * tags never duplicate it; an empty tagList yields an empty list.
    */
   public List<AnalyzeRecord> getBacklinksWithTags(List<AnalyzeRecord> records, List<String> tagList) {
      boolean flag = AnalyzeRecord.flowFlag;
      List result = new ArrayList<>();

      for(AnalyzeRecord record : records) {
         List tags = record.getTags();

         for(String tag : tagList) {
            if(tags.contains(tag)) {
               result.add(record);
               if(!flag) {
                  break;
               }
            }

            if(flag) {
               break;
            }
         }

         if(flag) {
            return result;
         }
      }

      return result;
   }

   /**
    * Records with an empty tag list, in input order.
    */
   public List<AnalyzeRecord> getBacklinksWithNoTags(List<AnalyzeRecord> records) {
      boolean flag = AnalyzeRecord.flowFlag;
      List result = new ArrayList<>();

      for(AnalyzeRecord record : records) {
         if(record.getTags().isEmpty()) {
            result.add(record);
         }

         if(flag) {
            break;
         }
      }

      return result;
   }

   /**
    * Scans all shown backlinks, not only the real ones. Asking for plain success also returns
    * exact matches, matching how ScanStatusGroup counts them.
    */
   public List<AnalyzeRecord> getBacklinks(ScanStatus status) {
      boolean flag = AnalyzeRecord.flowFlag;
      List allBackLinks = this.getAllBackLinksRecord();
      List result = new ArrayList<>();

      for(AnalyzeRecord record : (List<AnalyzeRecord>)allBackLinks) {
         if(record.getScanResult().getScanStatus() == status || status == ScanStatus.SCAN_STATUS_SUCCESS && record.getScanResult().getScanStatus() == ScanStatus.SCAN_STATUS_SUCCESS_EXACT_MATCH) {
            result.add(record);
         }

         if(flag) {
            break;
         }
      }

      return result;
   }

   /**
    * A null acceptor keeps every entry. The result is a TreeSet, so of the entries the nc
    * comparator ranks equal, only the first one added is kept.
    */
   private static Collection<GroupByData> filterAndSortGroupByData(Collection<GroupByData> collection, boolean order, GroupByData$Acceptor acceptor) {
      boolean flag = AnalyzeRecord.flowFlag;
      Set sorted = new TreeSet<>(new nc(order, null));

      for(GroupByData data : collection) {
         if(acceptor == null || acceptor.accept(data)) {
            sorted.add(data);
         }

         if(flag) {
            break;
         }
      }

      return sorted;
   }

   public Color[] getTwoSectorsChartColors() {
      return TWO_SECTOR_COLORS;
   }

   public static Collection<KeywordsDensity> sortKeywordsDensities(Collection<KeywordsDensity> collection, boolean order) {
      return filterAndSortKeywordsDensities(collection, order, (KeywordsDensity$Acceptor)null);
   }

   /**
    * Same scheme as filterAndSortGroupByData with the oc comparator; densities it ranks equal
    * collapse into one.
    */
   private static Collection<KeywordsDensity> filterAndSortKeywordsDensities(Collection<KeywordsDensity> collection, boolean order, KeywordsDensity$Acceptor acceptor) {
      boolean flag = AnalyzeRecord.flowFlag;
      Set sorted = new TreeSet<>(new oc(order, null));

      for(KeywordsDensity density : collection) {
         if(acceptor == null || acceptor.accept(density)) {
            sorted.add(density);
         }

         if(flag) {
            break;
         }
      }

      return sorted;
   }

   /**
    * Buckets accepted records by domain in a TreeMap keyed with Util.FAST_COMPARATOR. Each bucket
    * is a TreeSet ordered by an mc comparator built from recordField and recordOrder, so a record
    * it ranks equal to one already present is not added. The list keeps buckets in first-seen
    * order until the end, when it is sorted by jc around a FieldComparator on groupField and
    * groupOrder.
    */
   private static <T> List<Set<AnalyzeRecord>> groupByDomain(List<AnalyzeRecord> records, Field<AnalyzeRecord, T> groupField, boolean groupOrder, Field<AnalyzeRecord, ?> recordField, boolean recordOrder, pc filter) {
      boolean flag = AnalyzeRecord.flowFlag;
      Map groupsByDomain = new TreeMap<>(Util.FAST_COMPARATOR);
      List groups = new ArrayList<>();
      mc recordComparator = new mc<>(recordField, recordOrder, null);

      for(AnalyzeRecord record : records) {
         if(filter.accept(record)) {
            UnicodeURL domain = record.getDomain();
            Set group = (Set)groupsByDomain.get(domain);
            if(group == null) {
               group = new TreeSet<>(recordComparator);
               groupsByDomain.put(domain, group);
               groups.add(group);
            }

            group.add(record);
         }

         if(flag) {
            break;
         }
      }

      RecordUtil$FieldComparator comparator = new RecordUtil$FieldComparator(groupField, groupOrder);
      Collections.sort(groups, new jc(comparator));
      return groups;
   }

   /**
    * Collects the records the filter accepts, in input order, then returns what RecordUtil.sort
    * makes of that list for field and order.
    */
   private List<AnalyzeRecord> filterAndSort(Collection<AnalyzeRecord> records, Field<AnalyzeRecord, ?> field, boolean order, pc filter) {
      boolean flag = AnalyzeRecord.flowFlag;
      List accepted = new ArrayList<>();

      for(AnalyzeRecord record : records) {
         if(filter.accept(record)) {
            accepted.add(record);
         }

         if(flag) {
            break;
         }
      }

      return RecordUtil.sort(accepted, field, order);
   }

   /**
    * Checks the page-level factor list, while isFactorON checks the domain-level one. Alexa and
    * page PR appear in both, so isPageAlexaOn and isAlexaOn can answer differently.
    */
   public <T extends Comparable<T>> boolean isPageFactorON(SearchEngineFactorType<T> type) {
      return this.project.getUseSearchEngineFactorList().contains(type);
   }

   public boolean isDomainPrON() {
      return this.isPageFactorON(SearchEngineFactorsList.DOMAIN_GOOGLE_PR);
   }

   public boolean isPageIpOn() {
      return this.isPageFactorON(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);
   }

   public boolean isPageAlexaOn() {
      return this.isPageFactorON(SearchEngineFactorsList.ALEXA);
   }

   public boolean isPagePROn() {
      return this.isPageFactorON(SearchEngineFactorsList.PAGE_GOOGLE_PR);
   }

   public <T extends Comparable<T>> boolean isFactorON(SearchEngineFactorType<T> type) {
      return this.project.getUseDomainSearchEngineFactorList().contains(type);
   }

   public boolean isAlexaOn() {
      return this.isFactorON(SearchEngineFactorsList.ALEXA);
   }

   public String formatLinkValue(double value) {
      return LinkValueTableCellRenderer.formatLinkValue(value);
   }

   public Collection<SocialMedia> getSocialMediaSites() {
      return Arrays.asList(SocialMedia.ALL_SOCIAL_MEDIA);
   }

   /**
    * Arrays.asList is backed by the shared static array, so it is copied into an ArrayList before
    * sorting to leave ALL_SOCIAL_MEDIA in its own order. The press-release and article methods
    * below do the same.
    */
   public Collection<SocialMedia> getSocialMediaSitesSortedByTrafficRank() {
      List sites = new ArrayList<>(Arrays.asList(SocialMedia.ALL_SOCIAL_MEDIA));
      Collections.sort(sites, new kc(this));
      return sites;
   }

   public Collection<PressReleaseResource> getPressReleaseResources() {
      return Arrays.asList(PressReleaseResource.ALL_PRESS_RELEASE_RESOURCES);
   }

   public Collection<PressReleaseResource> getPressReleaseResourcesSortByPr() {
      List resources = new ArrayList<>(Arrays.asList(PressReleaseResource.ALL_PRESS_RELEASE_RESOURCES));
      Collections.sort(resources, new xb(this));
      return resources;
   }

   public Collection<Article> getArticles() {
      return Arrays.asList(Article.All_ARTICLES);
   }

   public Collection<Article> getArticlesSortByPr() {
      List articles = new ArrayList<>(Arrays.asList(Article.All_ARTICLES));
      Collections.sort(articles, new yb(this));
      return articles;
   }

   public Collection<Directory> getDirectories() {
      return Directory.getDirectories();
   }

   /**
    * Sorts a new list rather than the collection Directory.getDirectories returns.
    */
   public Collection<Directory> getDirectoriesSortByPr() {
      Collection directories = Directory.getDirectories();
      ArrayList sorted = new ArrayList<>(directories);
      Collections.sort(sorted, new zb(this));
      return sorted;
   }

   /**
    * Uses the project keyword when it is set. Otherwise it uses the field of the first anchor
    * group, the head of the anchors TreeSet, or an empty string when there are no anchors either.
    */
   public String getKeyword() {
      boolean flag = AnalyzeRecord.flowFlag;
      String keyword;
      if(this.isKeywordEmpty()) {
         if(this.anchors.isEmpty()) {
            keyword = "";
            if(!flag) {
               return keyword;
            }
         }

         keyword = (String)((GroupByData)this.anchors.iterator().next()).getField();
         if(!flag) {
            return keyword;
         }
      }

      keyword = this.getProject().getKeyword();
      return keyword;
   }

   /**
    * Distinct country values of the shown backlinks, in first-seen order; each record is checked
    * against all values found so far.
    */
   public List<Country> getCountries() {
      return collectDistinctValues(this.backLinks, AnalyzeRecord.COUNTRY);
   }

   /**
    * Any sortKey other than the LINK_VALUE key sorts by Alexa; RecordUtil.sort also receives
    * DOMAIN_TLD with order false ahead of the chosen field and order.
    */
   public List<AnalyzeRecord> getSortedRecords(Country country, String sortKey, boolean order) {
      List records = filterByValue(this.backLinks, country, AnalyzeRecord.COUNTRY);
      Field field = sortKey.equals(AnalyzeRecord.LINK_VALUE.getKey()) ? AnalyzeRecord.LINK_VALUE : ALEXA_FIELD;
      return RecordUtil.sort(records, AnalyzeRecord.DOMAIN_TLD, field, false, order);
   }

   private static <E, T> List<T> collectDistinctValues(List<E> items, Field<E, T> field) {
      boolean flag = AnalyzeRecord.flowFlag;
      List values = new ArrayList<>();

      for(Object item : items) {
         Object value = ((Field)field).getObject(item);
         if(!values.contains(value)) {
            values.add(value);
         }

         if(flag) {
            break;
         }
      }

      return values;
   }

   /**
    * Keeps items whose field value Util.equals the given value, in input order.
    */
   private static <E, T> List<E> filterByValue(List<E> items, T value, Field<E, T> field) {
      boolean flag = AnalyzeRecord.flowFlag;
      List matching = new ArrayList<>();

      for(Object item : items) {
         if(Util.equals(((Field)field).getObject(item), value)) {
            matching.add(item);
         }

         if(flag) {
            break;
         }
      }

      return matching;
   }

   /**
    * Computes densities for a single record and sorts them with no acceptor, unlike the
    * vb-filtered set the constructor keeps.
    */
   public Collection<KeywordsDensity> getKeywordsDensities(AnalyzeRecord record) {
      return filterAndSortKeywordsDensities((Collection)AnalyzeKeywordPanelController.getKeywordsDensities(Arrays.asList(new AnalyzeRecord[]{record})), true, (KeywordsDensity$Acceptor)null);
   }

   public List<AnalyzeRecord> getAllBackLinksRecord() {
      return this.backLinks;
   }

   public String getGooglePagePR(AnalyzeRecord record) {
      return this.getFactorValueString(record, STRINGS[51]);
   }

   public String getGoogleDomainPR(AnalyzeRecord record) {
      return this.getFactorValueString(record, STRINGS[36]);
   }

   /**
    * Turns each row of getCountyUsage into a pie slice, parsing its hex colour string in base 16,
    * e.g. ff0000 becomes 16711680.
    */
   public PieChartData<Integer> getGeographyOfBackLinksChartData() {
      boolean flag = AnalyzeRecord.flowFlag;
      List countryUsages = this.getCountyUsage();
      PieChartDataItem[] items = new PieChartDataItem[countryUsages.size()];
      int index = 0;

      while(index < countryUsages.size()) {
         SpyGlassReportData$CountryUsage usage = (SpyGlassReportData$CountryUsage)countryUsages.get(index);
         items[index] = new PieChartDataItem(new Color(Integer.parseInt(usage.getColor(), 16)), usage.getUsage());
         index++;
         if(flag) {
            break;
         }
      }

      return new PieChartData(items);
   }

   /**
    * Counts real backlinks per country, sorts the rows with ac, and reshapes them into at most ten
    * palette-coloured rows plus unknown and other rows. Example: twelve named countries plus three
    * records with an empty country name give shownCount 10. Rows 10 and 11 go into otherUsage. Row
    * 9 is replaced by the unknown row and its count also goes to other. Row 8 becomes the other
    * row, leaving eight countries, other and unknown.
    */
   public List<SpyGlassReportData$CountryUsage> getCountyUsage() {
      boolean flag = AnalyzeRecord.flowFlag;
      List usages = this.collectCountryUsages();
      Collections.sort(usages, new ac(this));
      int unknownUsage = 0;
      // The row with an empty country name is taken out before colours are assigned; its count
      // returns later as the unknown row.
      SpyGlassReportData$CountryUsage unknown = findCountryUsage(usages, "");
      if(unknown != null) {
         unknownUsage = unknown.getUsage();
         usages.remove(unknown);
      }

      int index = 0;
      int otherUsage = 0;
      int shownCount = Math.min(usages.size(), 10);
      Iterator iterator = usages.iterator();

      while(iterator.hasNext()) {
         SpyGlassReportData$CountryUsage usage = (SpyGlassReportData$CountryUsage)iterator.next();
         // Rows past the first ten are removed and summed into otherUsage; the first ten take
         // palette colours by position.
         if(index >= shownCount) {
            otherUsage += usage.getUsage();
            iterator.remove();
            if(flag) {
               usage.setColor(this.geographyColors[index]);
            }
         } else {
            usage.setColor(this.geographyColors[index]);
         }

         index++;
         if(flag) {
            break;
         }
      }

      int lastIndex = shownCount - 1;
      if(unknownUsage != 0) {
         SpyGlassReportData$CountryUsage unknownEntry = new SpyGlassReportData$CountryUsage(this.getString(STRINGS[15], this.getLanguageId(), STRINGS[17]), unknownUsage);
         unknownEntry.setColor(STRINGS[16]);
         unknownEntry.setLocatedOn(true);
         placed: {
            // With fewer than ten shown rows, the unknown row is appended, e.g. four countries
            // give five rows. With ten, it replaces the tenth row, whose count moves to
            // otherUsage. lastIndex is then lowered so the other row lands one slot earlier.
            if(lastIndex < 9) {
               usages.add(unknownEntry);
               if(!flag) {
                  break placed;
               }
            }

            SpyGlassReportData$CountryUsage replaced = (SpyGlassReportData$CountryUsage)usages.get(lastIndex);
            if(replaced != null) {
               otherUsage += replaced.getUsage();
            }

            usages.set(lastIndex, unknownEntry);
         }

         lastIndex--;
      }

      // Reached only when more than ten countries existed. The row at lastIndex has its count
      // added to other before the other row overwrites it, so the row totals still sum to every
      // counted record.
      if(otherUsage != 0) {
         SpyGlassReportData$CountryUsage replaced = (SpyGlassReportData$CountryUsage)usages.get(lastIndex);
         if(replaced != null) {
            otherUsage += replaced.getUsage();
         }

         SpyGlassReportData$CountryUsage otherEntry = new SpyGlassReportData$CountryUsage(this.getString(STRINGS[11], this.getLanguageId(), STRINGS[14]), otherUsage);
         otherEntry.setColor(STRINGS[18]);
         otherEntry.setLocatedOn(true);
         usages.set(lastIndex, otherEntry);
      }

      return usages;
   }

   /**
    * Sums the per-country counts of collectCountryUsages; since each real backlink adds one to
    * exactly one row, this equals the number of real backlinks.
    */
   public int getTotalCountryCount() {
      boolean flag = AnalyzeRecord.flowFlag;
      int total = 0;

      for(SpyGlassReportData$CountryUsage usage : this.collectCountryUsages()) {
         total += usage.getUsage();
         if(flag) {
            break;
         }
      }

      return total;
   }

   /**
    * A linear search per record keeps rows in first-seen order; a new row whose name equals
    * Country.UNKNOWN's name is flagged locatedOn.
    */
   private List<SpyGlassReportData$CountryUsage> collectCountryUsages() {
      boolean flag = AnalyzeRecord.flowFlag;
      List usages = new ArrayList<>();

      for(AnalyzeRecord record : this.getRealBackLinks()) {
         String countryName = record.getCountryName();
         SpyGlassReportData$CountryUsage usage = findCountryUsage(usages, countryName);
         counted: {
            if(usage != null) {
               usage.incrementUsage();
               if(!flag) {
                  break counted;
               }
            }

            SpyGlassReportData$CountryUsage newUsage = new SpyGlassReportData$CountryUsage(countryName, 1);
            usages.add(newUsage);
            if(countryName.equals(Country.UNKNOWN.getName())) {
               newUsage.setLocatedOn(true);
            }
         }

         if(flag) {
            break;
         }
      }

      return usages;
   }

   private static SpyGlassReportData$CountryUsage findCountryUsage(List<SpyGlassReportData$CountryUsage> usages, String countryName) {
      boolean flag = AnalyzeRecord.flowFlag;

      for(SpyGlassReportData$CountryUsage usage : usages) {
         if(usage.getCountryName().equals(countryName)) {
            return usage;
         }

         if(flag) {
            break;
         }
      }

      return null;
   }

   public PieChartData<Integer> getBacklinkDomainAgeChartData() {
      PieChartDataItem[] items = this.getBacklinkDomainAgeArray();
      return new PieChartData(items);
   }

   /**
    * Buckets real backlinks into six slices coloured by domainAgeColors. Slot 5 takes records
    * without a date. The remaining checks compare the date with the dates of the five-, three- and
    * one-year Age values for slots 0, 1 and 2, then test DomainAgeTableCellRenderer.NO_DATE for
    * slot 4, then slot 3. The first matching check wins, so their order matters. A dated record
    * that matches none throws IllegalArgumentException carrying the date.
    */
   public PieChartDataItem<Integer>[] getBacklinkDomainAgeArray() {
      boolean flag = AnalyzeRecord.flowFlag;
      PieChartDataItem[] items = new PieChartDataItem[this.domainAgeColors.length];
      int index = 0;

      while(index < items.length) {
         items[index] = new PieChartDataItem(this.domainAgeColors[index], 0);
         index++;
         if(flag) {
            break;
         }
      }

      Age fiveYears = new Age(5, 0, 0);
      Age threeYears = new Age(3, 0, 0);
      Age oneYear = new Age(1, 0, 0);

      for(AnalyzeRecord record : this.getRealBackLinks()) {
         Date domainAgeDate = record.getDomainAgeDate();
         counted: {
            if(domainAgeDate == null) {
               items[5].setValue(((Integer)items[5].getValue()).intValue() + 1);
               if(!flag) {
                  break counted;
               }
            }

            if(fiveYears.getDate().after(domainAgeDate)) {
               items[0].setValue(((Integer)items[0].getValue()).intValue() + 1);
               if(!flag) {
                  break counted;
               }
            }

            if(threeYears.getDate().after(domainAgeDate) && fiveYears.getDate().before(domainAgeDate)) {
               items[1].setValue(((Integer)items[1].getValue()).intValue() + 1);
               if(!flag) {
                  break counted;
               }
            }

            if(oneYear.getDate().after(domainAgeDate) && threeYears.getDate().before(domainAgeDate)) {
               items[2].setValue(((Integer)items[2].getValue()).intValue() + 1);
               if(!flag) {
                  break counted;
               }
            }

            if(DomainAgeTableCellRenderer.NO_DATE.equals(domainAgeDate)) {
               items[4].setValue(((Integer)items[4].getValue()).intValue() + 1);
               if(!flag) {
                  break counted;
               }
            }

            if(oneYear.getDate().before(domainAgeDate)) {
               items[3].setValue(((Integer)items[3].getValue()).intValue() + 1);
               if(!flag) {
                  break counted;
               }
            }

            throw new IllegalArgumentException(domainAgeDate.toString());
         }

         if(flag) {
            break;
         }
      }

      return items;
   }

   /**
    * Builds one group per bb constant, in the TreeMap's key order, labelled by a localized key
    * that embeds the lower-cased constant name. Each group counts over the shown backlinks, not
    * only the real ones.
    */
   public List<SpyGlassReportData$ScanStatusGroup> getScanStatusesGroups() {
      boolean flag = AnalyzeRecord.flowFlag;
      Map statusMap = getScanStatusMap();
      List groups = new ArrayList<>();

      for(Map.Entry entry : (Set<Map.Entry>)statusMap.entrySet()) {
         bb key = (bb)entry.getKey();
         groups.add(new SpyGlassReportData$ScanStatusGroup(this.getString(STRINGS[11], this.getLanguageId(), STRINGS[13] + key.name().toLowerCase() + STRINGS[12]), (List)entry.getValue(), this.getAllBackLinksRecord()));
         if(flag) {
            break;
         }
      }

      return groups;
   }

   /**
    * One slice per status of getAllScanStatuses, in that order, sized by getBacklinks; each slice
    * rescans the whole backlink list, and exact matches land in the success slice.
    */
   public PieChartData<Integer> getVerificationStatusChartData() {
      boolean flag = AnalyzeRecord.flowFlag;
      List statuses = getAllScanStatuses();
      PieChartDataItem[] items = new PieChartDataItem[statuses.size()];
      int index = 0;

      while(index < statuses.size()) {
         ScanStatus status = (ScanStatus)statuses.get(index);
         items[index] = new PieChartDataItem(this.getVerificationStatusColor(status), this.getBacklinks(status).size());
         index++;
         if(flag) {
            break;
         }
      }

      return new PieChartData(items);
   }

   /**
    * Picks a hex legend colour by the case number hc.a holds for the status ordinal. Cases 4 and 7
    * share a colour. Any number outside 1 to 10, including the 11 used in getScanStatusMap, throws
    * IllegalArgumentException. It must stay in step with getVerificationStatusColor, which maps
    * the same numbers for the chart slices.
    */
   public String getVerificationStatusLegendColor(ScanStatus status) {
      boolean flag = AnalyzeRecord.flowFlag;
      String color;
      switch(hc.a[status.ordinal()]) {
      case 1:
         color = STRINGS[10];
         if(!flag) {
            return color;
         }
      case 2:
         color = STRINGS[3];
         if(!flag) {
            return color;
         }
      case 3:
         color = STRINGS[5];
         if(!flag) {
            return color;
         }
      case 4:
         color = STRINGS[2];
         if(!flag) {
            return color;
         }
      case 5:
         color = STRINGS[7];
         if(!flag) {
            return color;
         }
      case 6:
         color = STRINGS[4];
         if(!flag) {
            return color;
         }
      case 7:
         color = STRINGS[2];
         if(!flag) {
            return color;
         }
      case 8:
         color = STRINGS[9];
         if(!flag) {
            return color;
         }
      case 9:
         color = STRINGS[6];
         if(!flag) {
            return color;
         }
      case 10:
         color = STRINGS[8];
         if(!flag) {
            return color;
         }
      default:
         throw new IllegalArgumentException(status.getMainDescription());
      }
   }

   /**
    * Slice colours for the verification chart by the same hc.a case numbers as the legend method.
    * Cases 4 and 7 both give YELLOW, and other numbers throw.
    */
   private Color getVerificationStatusColor(ScanStatus status) {
      boolean flag = AnalyzeRecord.flowFlag;
      Color color;
      switch(hc.a[status.ordinal()]) {
      case 1:
         color = GREEN;
         if(!flag) {
            return color;
         }
      case 2:
         color = new Color(4893184);
         if(!flag) {
            return color;
         }
      case 3:
         color = new Color(16252739);
         if(!flag) {
            return color;
         }
      case 4:
         color = YELLOW;
         if(!flag) {
            return color;
         }
      case 5:
         color = new Color(16737577);
         if(!flag) {
            return color;
         }
      case 6:
         color = new Color(16759847);
         if(!flag) {
            return color;
         }
      case 7:
         color = YELLOW;
         if(!flag) {
            return color;
         }
      case 8:
         color = RED;
         if(!flag) {
            return color;
         }
      case 9:
         color = new Color(10355721);
         if(!flag) {
            return color;
         }
      case 10:
         color = GRAY;
         if(!flag) {
            return color;
         }
      default:
         throw new IllegalArgumentException(status.getMainDescription());
      }
   }

   /**
    * The localization key wraps the status's getStatus value between STRINGS[35] and STRINGS[34].
    */
   public String getScanStatusDescription(ScanStatus status) {
      return this.getString(STRINGS[11], this.getLanguageId(), STRINGS[35] + status.getStatus() + STRINGS[34]);
   }

   /**
    * Looks up the factor type by key and throws IllegalArgumentException for an unknown key.
    * Returns null when the record has no such factor. The value must be an Integer, or the cast
    * fails.
    */
   private String getFactorValueString(AnalyzeRecord record, String factorKey) {
      SearchEngineFactorType factorType = SearchEngineFactorsList.getFactorType(factorKey);
      if(factorType == null) {
         throw new IllegalArgumentException(STRINGS[33] + factorKey);
      }

      SearchEngineFactor factor = record.getRankingFactorsMap().getFactor(factorType);
      if(factor == null) {
         return null;
      }

      return Integer.toString(((Integer)factor.getFactorValue()).intValue());
   }

   /**
    * Groups real backlinks by the text of their anchor URL, skipping records without one, and
    * returns up to 30 groups in the order topEntries gives.
    */
   public List<Map.Entry<String, List<AnalyzeRecord>>> getTop30AnchorUrls() {
      boolean flag = AnalyzeRecord.flowFlag;
      HashMap recordsByUrl = new HashMap<>();

      for(AnalyzeRecord record : this.getRealBackLinks()) {
         UnicodeURL anchorUrl = record.getAnchorUrl();
         if(anchorUrl == null && !flag) {
            continue;
         }

         String url = anchorUrl.toString();
         List records = (List)recordsByUrl.get(url);
         if(records == null) {
            records = new ArrayList<>();
            recordsByUrl.put(url, records);
         }

         records.add(record);
         if(flag) {
            break;
         }
      }

      return this.topEntries(recordsByUrl);
   }

   public List<Map.Entry<String, List<AnalyzeRecord>>> getTop30AnchorTexts() {
      boolean flag = AnalyzeRecord.flowFlag;
      HashMap recordsByText = new HashMap<>();

      for(AnalyzeRecord record : this.getRealBackLinks()) {
         String anchorText = record.getAnchorText();
         if(anchorText == null && !flag) {
            continue;
         }

         // A non-text link whose anchor is non-empty and does not already start with STRINGS[19]
         // gets the localized prefix and STRINGS[20] in front. This groups it apart from a text
         // link with the same anchor.
         if(!record.getScanResult().getLinkInfo().isTextLink() && !StringUtil.isEmpty(anchorText) && !anchorText.startsWith(STRINGS[19])) {
            anchorText = "" + textLinkPrefixKey.getString() + STRINGS[20] + anchorText;
         }

         List records = (List)recordsByText.get(anchorText);
         if(records == null) {
            records = new ArrayList<>();
            recordsByText.put(anchorText, records);
         }

         records.add(record);
         if(flag) {
            break;
         }
      }

      return this.topEntries(recordsByText);
   }

   /**
    * Sorts the entries with bc and keeps the first 30; the cut is a subList view of the sorted
    * list.
    */
   private List<Map.Entry<String, List<AnalyzeRecord>>> topEntries(HashMap<String, List<AnalyzeRecord>> map) {
      List entries = new ArrayList<>(map.entrySet());
      Collections.sort(entries, new bc(this));
      if(entries.size() > 30) {
         entries = entries.subList(0, 30);
      }

      return entries;
   }

   /**
    * Like the constructor's keyword densities, but over the real backlinks, through the overload
    * without the cb filter, and kept by the same vb acceptor.
    */
   public Collection<KeywordsDensity> getAnchorKeywords() {
      return filterAndSortKeywordsDensities(AnalyzeKeywordPanelController.getKeywordsDensities(this.getRealBackLinks()), true, new vb(this, null));
   }

   /**
    * Sorts a copy of the real backlinks with cc, so realBackLinks keeps its order. The list is
    * then cut at the first record without a link value and capped at 30: 40 records with the first
    * missing value at index 35 give 35, then 30. Valued records sorted after a missing one are
    * dropped by the cut.
    */
   public List<AnalyzeRecord> getHiLinkValueBaclinks() {
      boolean flag = AnalyzeRecord.flowFlag;
      List records = new ArrayList<>(this.getRealBackLinks());
      Collections.sort(records, new cc(this));
      int firstWithoutValue = -1;
      int index = 0;

      while(index < records.size()) {
         if(((AnalyzeRecord)records.get(index)).getRankingFactorsMap().getLinkValue() == null) {
            firstWithoutValue = index;
            if(!flag) {
               break;
            }
         }

         index++;
         if(flag) {
            break;
         }
      }

      if(firstWithoutValue >= 0) {
         records = records.subList(0, firstWithoutValue);
      }

      if(records.size() > 30) {
         records = records.subList(0, 30);
      }

      return records;
   }

   /**
    * Merges real backlinks per domain through findTopDomain, keeping the highest domain PR and
    * summing link values. The result is sorted with dc, cut at the first domain with no link
    * value, and capped at 30, as in getHiLinkValueBaclinks.
    */
   public List<SpyGlassReportData$TopDomain> getTopDomains() {
      boolean flag = AnalyzeRecord.flowFlag;
      List topDomains = new ArrayList<>();

      for(AnalyzeRecord record : this.getRealBackLinks()) {
         UnicodeURL domain = record.getDomain();
         SpyGlassReportData$TopDomain topDomain = this.findTopDomain(topDomains, domain);
         if(topDomain == null) {
            topDomain = new SpyGlassReportData$TopDomain(this, domain);
            topDomains.add(topDomain);
         }

         topDomain.setGooglePageRank((Integer)record.getRankingFactorValue(SearchEngineFactorsList.DOMAIN_GOOGLE_PR.getType()));
         topDomain.addLinkValue(record.getRankingFactorsMap().getLinkValue());
         if(flag) {
            break;
         }
      }

      Collections.sort(topDomains, new dc(this));
      int firstWithoutValue = -1;
      int index = 0;

      while(index < topDomains.size()) {
         if(((SpyGlassReportData$TopDomain)topDomains.get(index)).getLinkValue() == null) {
            firstWithoutValue = index;
            if(!flag) {
               break;
            }
         }

         index++;
         if(flag) {
            break;
         }
      }

      if(firstWithoutValue >= 0) {
         topDomains = topDomains.subList(0, firstWithoutValue);
      }

      if(topDomains.size() > 30) {
         topDomains = topDomains.subList(0, 30);
      }

      return topDomains;
   }

   /**
    * Index 0 counts text links and index 1 every other link; records without link info are
    * skipped. getTextVsImagesChartData pairs the two counts with TWO_SECTOR_COLORS in the same
    * order.
    */
   public List<Integer> getTextVsImages() {
      boolean flag = AnalyzeRecord.flowFlag;
      Integer[] counts = new Integer[2];
      counts[0] = counts[1] = 0;

      for(AnalyzeRecord record : this.getRealBackLinks()) {
         LinkInfo linkInfo = record.getScanResult().getLinkInfo();
         if(linkInfo == null && !flag) {
            continue;
         }

         if(linkInfo.isTextLink()) {
            counts[0] = counts[0].intValue() + 1;
            if(flag) {
               counts[1] = counts[1].intValue() + 1;
            }
         } else {
            counts[1] = counts[1].intValue() + 1;
         }

         if(flag) {
            break;
         }
      }

      return Arrays.asList(counts);
   }

   /**
    * Index 1 counts only SCAN_STATUS_CHEATING_NOFOLLOW; any other non-null status of a real
    * backlink counts in index 0.
    */
   public List<Integer> getDofollowVsNofollow() {
      boolean flag = AnalyzeRecord.flowFlag;
      Integer[] counts = new Integer[2];
      counts[0] = counts[1] = 0;

      for(AnalyzeRecord record : this.getRealBackLinks()) {
         ScanStatus scanStatus = record.getScanResult().getScanStatus();
         if(scanStatus == null && !flag) {
            continue;
         }

         if(scanStatus == ScanStatus.SCAN_STATUS_CHEATING_NOFOLLOW) {
            counts[1] = counts[1].intValue() + 1;
            if(flag) {
               counts[0] = counts[0].intValue() + 1;
            }
         } else {
            counts[0] = counts[0].intValue() + 1;
         }

         if(flag) {
            break;
         }
      }

      return Arrays.asList(counts);
   }

   public PieChartData<Integer> getTextVsImagesChartData() {
      PieChartDataItem[] items = new PieChartDataItem[2];
      List textVsImages = this.getTextVsImages();
      items[0] = new PieChartDataItem(this.getTwoSectorsChartColors()[0], (Number)textVsImages.get(0));
      items[1] = new PieChartDataItem(this.getTwoSectorsChartColors()[1], (Number)textVsImages.get(1));
      return new PieChartData(items);
   }

   public PieChartData<Integer> getDofollowVsNofollowChartData() {
      PieChartDataItem[] items = new PieChartDataItem[2];
      List dofollowVsNofollow = this.getDofollowVsNofollow();
      items[0] = new PieChartDataItem(this.getTwoSectorsChartColors()[0], (Number)dofollowVsNofollow.get(0));
      items[1] = new PieChartDataItem(this.getTwoSectorsChartColors()[1], (Number)dofollowVsNofollow.get(1));
      return new PieChartData(items);
   }

   /**
    * Counts real backlinks per top-level domain, sorts with ec, and keeps at most ten rows. With
    * more than ten, the tail from index 10 on is summed. When that sum beats the tenth count, a
    * null-keyed row of tail plus tenth is inserted at index 9, pushing the old tenth out of the
    * cut. E.g. a tenth of 5 and a tail of 3+2+2=7 give a last row of 12; a tail of 4 leaves the
    * tenth as it was and drops the tail.
    */
   public List<Map.Entry<String, Integer>> getTopLavelDomains() {
      boolean flag = AnalyzeRecord.flowFlag;
      Map countsByTld = new HashMap<>();

      for(AnalyzeRecord record : this.getRealBackLinks()) {
         String tld = extractTopLevelDomain(record.getPage());
         Integer count = (Integer)countsByTld.get(tld);
         if(count == null) {
            count = 0;
         }

         countsByTld.put(tld, count.intValue() + 1);
         if(flag) {
            break;
         }
      }

      List entries = new ArrayList<>(countsByTld.entrySet());
      this.sortEntries(entries);
      if(entries.size() > 10) {
         int restSum = 0;
         int index = 10;

         while(index < entries.size()) {
            restSum += ((Integer)((Map.Entry)entries.get(index)).getValue()).intValue();
            index++;
            if(flag) {
               break;
            }
         }

         Integer tenthValue = (Integer)((Map.Entry)entries.get(9)).getValue();
         if(restSum > tenthValue.intValue()) {
            int otherSum = restSum + tenthValue.intValue();
            entries.add(9, new MethodParameters$SimpleEntry(null, Integer.valueOf(otherSum)));
         }

         return entries.subList(0, 10);
      }

      return entries;
   }

   /**
    * Colours slices by position from geographyColors; getTopLavelDomains returns at most ten rows,
    * matching the ten colours.
    */
   public PieChartData<Integer> getTLDChartData() {
      boolean flag = AnalyzeRecord.flowFlag;
      List topLevelDomains = this.getTopLavelDomains();
      int size = topLevelDomains.size();
      PieChartDataItem[] items = new PieChartDataItem[size];
      int index = 0;

      while(index < size) {
         items[index] = new PieChartDataItem(new Color(Integer.parseInt(this.geographyColors[index], 16)), (Number)((Map.Entry)topLevelDomains.get(index)).getValue());
         index++;
         if(flag) {
            break;
         }
      }

      return new PieChartData(items);
   }

   private void sortEntries(List<Map.Entry<String, Integer>> entries) {
      Collections.sort(entries, new ec(this));
   }

   private static String extractTopLevelDomain(UnicodeURL url) {
      Matcher matcher = TLD_PATTERN.matcher(url.getUnicodeHost());
      if(matcher.matches()) {
         return matcher.group(1);
      }

      return null;
   }

   public String getGeographyAndTldColor(int index) {
      return this.geographyColors[index];
   }

   /**
    * When the project treats www and non-www hosts as one, both sides are compared with www
    * removed from the host; otherwise the full URL strings must match. Returns the first match, or
    * null.
    */
   private SpyGlassReportData$TopDomain findTopDomain(List<SpyGlassReportData$TopDomain> topDomains, UnicodeURL url) {
      boolean flag = AnalyzeRecord.flowFlag;
      boolean wwwAndNotWwwTheSame = this.project.isWwwAndNotWwwTheSame();

      for(SpyGlassReportData$TopDomain topDomain : topDomains) {
         if((wwwAndNotWwwTheSame ? StringUtil.removeWWWfromHost(topDomain.getDomain()) : topDomain.getDomain().toString()).equals(wwwAndNotWwwTheSame ? StringUtil.removeWWWfromHost(url) : url.toString())) {
            return topDomain;
         }

         if(flag) {
            break;
         }
      }

      return null;
   }

   public boolean isEmpty(String value) {
      return StringUtil.isEmpty(value);
   }

   /**
    * Largest Alexa rank among real backlinks that also have a page PR factor; Integer.MAX_VALUE
    * ranks are skipped, and 0 means no record qualified.
    */
   public int getWorstAlexaWithPRValue() {
      boolean flag = AnalyzeRecord.flowFlag;
      int worst = 0;

      for(AnalyzeRecord record : this.getRealBackLinks()) {
         int alexaRank = record.getAlexaRank();
         SearchEngineFactor pageRank = record.getRankingFactorsMap().getFactor(SearchEngineFactorsList.PAGE_GOOGLE_PR);
         if(alexaRank != Integer.MAX_VALUE && pageRank != null) {
            worst = Math.max(worst, alexaRank);
         }

         if(flag) {
            break;
         }
      }

      return worst;
   }

   /**
    * Without qualifying records, the chart keeps the default axis of 0 to 100 in steps of 10.
    * Otherwise step is worstAlexa / 10 + 5, e.g. a worst rank of 1000 gives 105. The grid has one
    * column per axis label and ten rows. Each non-empty cell becomes a shape placed from lc.a and
    * lc.b, shifted by half a unit and half a step, and sized by MathUtil.getValueFromRange from
    * step / 1.2, step / 5, its count and all counts. The axis then spans step * 10, here 1050.
    */
   public ShapeChartData getAlexaAndPRChartData() {
      boolean flag = AnalyzeRecord.flowFlag;
      ShapeChartData data = new ShapeChartData();
      String[] axisLabels = {STRINGS[31], STRINGS[24], STRINGS[28], STRINGS[22], STRINGS[29], STRINGS[26], STRINGS[25], STRINGS[30], STRINGS[27], STRINGS[21], STRINGS[23], STRINGS[32]};
      data.setAxisLabels(axisLabels);
      data.setMinRange(0);
      data.setMaxRange(100);
      data.setRange(10);
      int worstAlexa = this.getWorstAlexaWithPRValue();
      if(worstAlexa == 0) {
         return data;
      }

      int rows = 10;
      int step = Math.abs(worstAlexa / rows + 5);
      int columns = axisLabels.length;
      Map grid = this.buildAlexaGrid(step, rows, columns);
      // pageRankOffset is columns - rows, 2 with twelve labels, so a page PR of 3 is tested as 5.
      this.countAlexaPoints(grid, columns - rows);

      for(Map.Entry entry : (Set<Map.Entry>)grid.entrySet()) {
         int count = (Integer)entry.getValue();
         if(count > 0) {
            int size = MathUtil.getValueFromRange((int)(step / 1.2), step / 5, count, grid.values());
            lc cell = (lc)entry.getKey();
            data.add(new ShapeChartData$ShapeChartDataItem(lc.a(cell) - 0.5, lc.b(cell) - step / 2, size));
         }

         if(flag) {
            break;
         }
      }

      if(!data.isEmpty()) {
         data.setMaxRange(step * rows);
         data.setRange(step);
      }

      return data;
   }

   /**
    * Builds columns × rows cells. Each cell gets its column, step * row, that value minus step,
    * and whether it is the top row, with all counts starting at 0. With step 105, row 1 gets 105
    * and 0, and row 10 gets 1050 and 945.
    */
   private Map<lc, Integer> buildAlexaGrid(int step, int rows, int columns) {
      boolean flag = AnalyzeRecord.flowFlag;
      Map grid = new HashMap<>();
      int column = 1;

      while(column <= columns) {
         int row = 1;

         while(row <= rows) {
            int upper = step * row;
            grid.put(new lc(column, upper, upper - step, row == rows), 0);
            row++;
            if(flag) {
               break;
            }
         }

         column++;
         if(flag) {
            return grid;
         }
      }

      return grid;
   }

   /**
    * For each real backlink with both page PR and Alexa, the first cell in HashMap iteration order
    * whose isAccept takes page PR plus pageRankOffset and the Alexa rank gets one more count.
    * Replacing the value of an existing key is not a structural change, so the iterator stays
    * valid.
    */
   private void countAlexaPoints(Map<lc, Integer> grid, int pageRankOffset) {
      boolean flag = AnalyzeRecord.flowFlag;

      for(AnalyzeRecord record : this.getRealBackLinks()) {
         PopularityMap rankingFactorsMap = record.getRankingFactorsMap();
         SearchEngineFactor pageRank = rankingFactorsMap.getFactor(SearchEngineFactorsList.PAGE_GOOGLE_PR);
         SearchEngineFactor alexa = rankingFactorsMap.getFactor(SearchEngineFactorsList.ALEXA);
         if(pageRank != null && alexa != null) {
            int pageRankValue = (Integer)pageRank.getFactorValue();
            int alexaValue = (Integer)alexa.getFactorValue();
            Iterator iterator = grid.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               lc cell = (lc)entry.getKey();
               if(cell.isAccept(pageRankValue + pageRankOffset, alexaValue)) {
                  int count = (Integer)entry.getValue();
                  count++;
                  grid.put(cell, count);
                  if(!flag) {
                     break;
                  }
               }

               if(flag) {
                  break;
               }
            }
         }

         if(flag) {
            break;
         }
      }
   }

   /**
    * Percent difference between the current number of real backlinks and the running count at the
    * entry findEntryBefore picks for the given age; null when no entry qualifies.
    * getUniqueDomainsDifference does the same for unique domains.
    */
   public Integer getRealBackLinksDifference(ReportData$CompareAgainstAge age) {
      Integer difference = null;
      Map.Entry entry = findEntryBefore(this.getBackLinksQuantitySeriesDataSet(), age.getAge());
      if(entry != null) {
         difference = (int)MathUtil.getPercentDifference(this.getRealBackLinks().size(), ((Integer)entry.getValue()).intValue());
      }

      return difference;
   }

   public Integer getUniqueDomainsDifference(ReportData$CompareAgainstAge age) {
      Integer difference = null;
      Map.Entry entry = findEntryBefore(this.getUniqueDomainSeriesDataSet(), age.getAge());
      if(entry != null) {
         difference = (int)MathUtil.getPercentDifference(this.getUniqueDomainCount(), ((Integer)entry.getValue()).intValue());
      }

      return difference;
   }

   /**
    * Sets the limit by applying age to the start of today. It then walks the map in key order,
    * keeping the last entry whose day start is not after the limit and stopping at the first one
    * that is. Returns null for an empty map or when the first entry already lies past the limit.
    */
   private static Map.Entry<Date, Integer> findEntryBefore(TreeMap<Date, Integer> map, Age age) {
      boolean flag = AnalyzeRecord.flowFlag;
      Map.Entry found = null;
      Calendar calendar = Calendar.getInstance();
      Util.getStartCalendar(calendar, new Date());
      age.getDate(calendar);
      Date limit = calendar.getTime();

      for(Map.Entry entry : map.entrySet()) {
         Util.getStartCalendar(calendar, (Date)entry.getKey());
         if(calendar.getTime().after(limit) && !flag) {
            break;
         }

         found = entry;
         if(flag) {
            break;
         }
      }

      return found;
   }

   public int getCountUniqueCBlocks() {
      boolean flag = AnalyzeRecord.flowFlag;
      int count = 0;
      Set blocks = new HashSet<>();

      for(AnalyzeRecord record : this.getRealBackLinks()) {
         SearchEngineFactor factor = record.getRankingFactorsMap().getFactor(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);
         if(factor != null) {
            int[] ip = ((IP)factor.getFactorValue()).getDigits();
            // Packs the first three values of getDigits into one int, e.g. 192, 168, 1, 7 gives
            // (192 << 16) | (168 << 8) | 1 = 12625921, so addresses that share those three values
            // share a key.
            int block = ip[0] << 16 | ip[1] << 8 | ip[2];
            if(!blocks.contains(block)) {
               blocks.add(block);
               count++;
            }
         }

         if(flag) {
            break;
         }
      }

      return count;
   }

   /**
    * Counts distinct getLongIP values among real backlinks that have an IP factor.
    */
   public int getCountUniqueIpAddresses() {
      boolean flag = AnalyzeRecord.flowFlag;
      int count = 0;
      Set addresses = new HashSet<>();

      for(AnalyzeRecord record : this.getRealBackLinks()) {
         SearchEngineFactor factor = record.getRankingFactorsMap().getFactor(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);
         if(factor != null) {
            long longIP = ((IP)factor.getFactorValue()).getLongIP();
            if(!addresses.contains(longIP)) {
               addresses.add(longIP);
               count++;
            }
         }

         if(flag) {
            break;
         }
      }

      return count;
   }

   /**
    * The series holds running counts, so the value at its last key, the latest day, is returned;
    * an empty series gives 0.
    */
   public int getUniqueDomainCount() {
      Map uniqueDomains = this.getUniqueDomainSeriesDataSet();
      if(!uniqueDomains.isEmpty()) {
         List values = new ArrayList<>(uniqueDomains.values());
         return (Integer)values.get(values.size() - 1);
      }

      return 0;
   }

   /**
    * Stores a running count under the start of each record's entrance day, in realBackLinks order.
    * Several records on one day overwrite that key, so days A, A, B give A 2 and B 3.
    */
   public SeriesDataset<Integer> getBackLinksQuantitySeriesDataSet() {
      boolean flag = AnalyzeRecord.flowFlag;
      SeriesDataset dataset = new SeriesDataset(GREEN);
      int count = 0;

      for(AnalyzeRecord record : this.getRealBackLinks()) {
         Date startDay = Util.getStartDay(record.getEntranceDate());
         count++;
         dataset.put(startDay, count);
         if(flag) {
            break;
         }
      }

      return dataset;
   }

   /**
    * Same running count, advanced only at a domain's first appearance, with domains compared by
    * their Unicode string.
    */
   public SeriesDataset<Integer> getUniqueDomainSeriesDataSet() {
      boolean flag = AnalyzeRecord.flowFlag;
      SeriesDataset dataset = new SeriesDataset(BLUE);
      Set seenDomains = new HashSet<>();
      int count = 0;

      for(AnalyzeRecord record : this.getRealBackLinks()) {
         String domain = record.getDomain().toUnicodeString();
         if(!seenDomains.contains(domain)) {
            seenDomains.add(domain);
            Date startDay = Util.getStartDay(record.getEntranceDate());
            count++;
            dataset.put(startDay, count);
         }

         if(flag) {
            break;
         }
      }

      return dataset;
   }

   public ChartData<Integer> getBackLinkQuantityChartData(int size) {
      return new ChartData(false, size, true, new SeriesDataset[]{new SeriesDataset(), this.getBackLinksQuantitySeriesDataSet(), this.getUniqueDomainSeriesDataSet()});
   }

   /**
    * Starts with an empty list for every bb constant, then files each status of getAllScanStatuses
    * under YES, NO or NA by its hc.a case number. Numbers 1, 2, 3, 4, 6, 7 and 11 go to YES, 5, 8
    * and 9 to NO, and 10 to NA; any other number is left out. New lists are built on each call,
    * which lets the constructor extend its YES list without side effects.
    */
   private static Map<bb, List<ScanStatus>> getScanStatusMap() {
      boolean flag = AnalyzeRecord.flowFlag;
      Map statusMap = new TreeMap<>();
      bb[] groups = bb.values();
      int length = groups.length;
      int index = 0;

      while(index < length) {
         statusMap.put(groups[index], new ArrayList<>());
         index++;
         if(flag) {
            break;
         }
      }

      for(ScanStatus status : getAllScanStatuses()) {
         switch(hc.a[status.ordinal()]) {
         case 1:
            ((List)statusMap.get(bb.YES)).add(status);
            if(!flag) {
               break;
            }
         case 11:
            ((List)statusMap.get(bb.YES)).add(status);
            if(!flag) {
               break;
            }
         case 2:
            ((List)statusMap.get(bb.YES)).add(status);
            if(!flag) {
               break;
            }
         case 3:
            ((List)statusMap.get(bb.YES)).add(status);
            if(!flag) {
               break;
            }
         case 4:
            ((List)statusMap.get(bb.YES)).add(status);
            if(!flag) {
               break;
            }
         case 5:
            ((List)statusMap.get(bb.NO)).add(status);
            if(!flag) {
               break;
            }
         case 7:
            ((List)statusMap.get(bb.YES)).add(status);
            if(!flag) {
               break;
            }
         case 6:
            ((List)statusMap.get(bb.YES)).add(status);
            if(!flag) {
               break;
            }
         case 8:
            ((List)statusMap.get(bb.NO)).add(status);
            if(!flag) {
               break;
            }
         case 9:
            ((List)statusMap.get(bb.NO)).add(status);
            if(!flag) {
               break;
            }
         case 10:
            ((List)statusMap.get(bb.NA)).add(status);
            break;
         default:
            break;
         }

         if(flag) {
            break;
         }
      }

      return statusMap;
   }

   /**
    * All ScanStatus constants in declaration order except exact match and wrong anchor;
    * getBacklinks and ScanStatusGroup fold exact matches into plain success instead.
    */
   private static List<ScanStatus> getAllScanStatuses() {
      ScanStatus[] statuses = ScanStatus.values();
      List list = new ArrayList<>();
      Collections.addAll(list, statuses);
      list.remove(ScanStatus.SCAN_STATUS_SUCCESS_EXACT_MATCH);
      list.remove(ScanStatus.SCAN_STATUS_WRONG_ANCHOR);
      return list;
   }

   /**
    * Cheating-nofollow and noindex-robots records reuse the success description key, while the
    * detail key keeps their own status. A non-empty detail is appended after STRINGS[38] and
    * closed with a parenthesis. A record without a scan result gets the STRINGS[17] text.
    */
   public String getScanDescription(AnalyzeRecord record) {
      if(record.getScanResult() != null) {
         ScanStatus scanStatus = record.getScanResult().getScanStatus();
         String descriptionKey = STRINGS[35] + scanStatus.getStatus() + STRINGS[12];
         if(scanStatus == ScanStatus.SCAN_STATUS_CHEATING_NOFOLLOW || scanStatus == ScanStatus.SCAN_STATUS_NOINDEX_ROBOTS) {
            descriptionKey = STRINGS[35] + ScanStatus.SCAN_STATUS_SUCCESS.getStatus() + STRINGS[12];
         }

         String detailKey = STRINGS[35] + scanStatus.getStatus() + STRINGS[37];
         String description = this.getString(STRINGS[15], this.getLanguageId(), descriptionKey);
         String detail = this.getString(STRINGS[15], this.getLanguageId(), detailKey);
         if(!StringUtil.isEmpty(detail)) {
            description = description + STRINGS[38] + detail + ')';
         }

         return description;
      }

      return this.getString(STRINGS[15], this.getLanguageId(), STRINGS[17]);
   }

   /**
    * Keeps enabled domain factors of the outside-domain and indexation groups, removes the four
    * indexed-pages factors, and orders the rest with fc, which receives the full ranking-factor
    * type list.
    */
   public List<SearchEngineFactorType> getDomainFactors() {
      boolean flag = AnalyzeRecord.flowFlag;
      UseSearchEngineFactorList useDomainSearchEngineFactorList = this.project.getUseDomainSearchEngineFactorList();
      List factors = new ArrayList<>();

      for(Iterator iterator = useDomainSearchEngineFactorList.iterator(); iterator.hasNext(); ) {
         SearchEngineFactorType type = (SearchEngineFactorType)iterator.next();
         if(type.getUrlGroupType().equals(SearchEngineFactorType$URLGroupType.OUTSIDE_DOMAIN) || type.getUrlGroupType().equals(SearchEngineFactorType$URLGroupType.INDEXATION)) {
            factors.add(type);
         }

         if(flag) {
            break;
         }
      }

      factors.remove(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE);
      factors.remove(SearchEngineFactorsList.BING_INDEXED_PAGES_FACTOR_TYPE);
      factors.remove(SearchEngineFactorsList.YAHOO_INDEXED_PAGES_FACTOR_TYPE);
      factors.remove(SearchEngineFactorsList.YANDEX_INDEXED_PAGES_FACTOR_TYPE);
      ArrayList allTypes = new ArrayList<>(SearchEngineFactorsList.getInstance().getAllRankingFactorsTypes());
      Collections.sort(factors, new fc(this, allTypes));
      return factors;
   }

   public String getDomainIp() {
      return this.getLastFactorValue(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);
   }

   public String getDomainURL() {
      return this.project.getDomain().getUnicodeHost();
   }

   /**
    * Needs at least one recorded IP value in the domain history; it reads the country of the
    * latest one.
    */
   public String getIpCountry() {
      return ((IP)this.getPopularityHistory(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE).getLastRankingFactor().getFactorValue()).getCountry().getName();
   }

   public String getDomainAge() {
      return this.getLastFactorValue(SearchEngineFactorsList.DOMAIN_AGE_FACTOR_TYPE);
   }

   /**
    * Enabled domain factors of the social-media group, ordered by gc with the full ranking-factor
    * type list.
    */
   public List<SearchEngineFactorType> getSocialDomainFactors() {
      boolean flag = AnalyzeRecord.flowFlag;
      UseSearchEngineFactorList useDomainSearchEngineFactorList = this.project.getUseDomainSearchEngineFactorList();
      List factors = new ArrayList<>();

      for(Iterator iterator = useDomainSearchEngineFactorList.iterator(); iterator.hasNext(); ) {
         SearchEngineFactorType type = (SearchEngineFactorType)iterator.next();
         if(type.getUrlGroupType().equals(SearchEngineFactorType$URLGroupType.DOMAIN_SOCIAL_MEDIA)) {
            factors.add(type);
         }

         if(flag) {
            break;
         }
      }

      ArrayList allTypes = new ArrayList<>(SearchEngineFactorsList.getInstance().getAllRankingFactorsTypes());
      Collections.sort(factors, new gc(this, allTypes));
      return factors;
   }

   public boolean isDomainIpON() {
      return this.isFactorON(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);
   }

   public boolean isDomainAgeON() {
      return this.isFactorON(SearchEngineFactorsList.DOMAIN_AGE_FACTOR_TYPE);
   }

   public boolean isGooglePagePrON() {
      return this.isFactorON(SearchEngineFactorsList.PAGE_GOOGLE_PR);
   }

   public boolean isGoogleDomainPrON() {
      return this.isFactorON(SearchEngineFactorsList.DOMAIN_GOOGLE_PR);
   }

   public boolean isAlexaON() {
      return this.isFactorON(SearchEngineFactorsList.ALEXA);
   }

   public boolean isDomainGooglePR(SearchEngineFactorType type) {
      return type.equals(SearchEngineFactorsList.DOMAIN_GOOGLE_PR);
   }

   public <T extends Comparable<T>> PopularityHistory<T> getPopularityHistory(SearchEngineFactorType<T> type) {
      return this.project.getPopularityHistoryMap().getPopularityHistory(type);
   }

   /**
    * Latest value from the factor's history, or null when the history has no last factor.
    */
   public <T extends Comparable<T>> T getRawLastFactorValue(SearchEngineFactorType<T> type) {
      SearchEngineFactor lastRankingFactor = this.getPopularityHistory(type).getLastRankingFactor();
      Comparable value = null;
      if(lastRankingFactor != null) {
         value = lastRankingFactor.getFactorValue();
      }

      return (T) value;
   }

   /**
    * Formats the latest value in the report language; null when there is no last factor or its
    * value is null.
    */
   public <T extends Comparable<T>> String getLastFactorValue(SearchEngineFactorType<T> type) {
      SearchEngineFactor lastRankingFactor = this.getPopularityHistory(type).getLastRankingFactor();
      String formatted = null;
      if(lastRankingFactor != null) {
         Comparable factorValue = lastRankingFactor.getFactorValue();
         formatted = factorValue != null ? this.getFormattedFactorValue(type, this.getLanguageId(), factorValue) : null;
      }

      return formatted;
   }

   /**
    * Numeric factors only: compares the latest value with the factor that factorDifferencePeriod
    * selects. For Alexa, Integer.MAX_VALUE counts as no rank. Both ranked gives the percent
    * difference, a lost rank gives 100, a gained rank gives -100, and neither ranked gives null.
    * Other factors use the percent difference when both values are at least 0. A change from
    * negative to positive gives 100 or -100 by isLessIsAlwaysBetter, e.g. -1 to 5 for a
    * more-is-better factor gives 100, and the reverse change gives the opposite. Remaining
    * combinations, such as two negatives, give null.
    */
   public Double getPercentDifference(SearchEngineFactorType<?> type, ReportData$CompareAgainstAge age) {
      if(Number.class.isAssignableFrom(type.getFieldType())) {
         PopularityHistory history = this.project.getPopularityHistoryMap().get(type);
         SearchEngineFactor factorDifference = history.getFactorDifference(this.factorDifferencePeriod);
         if(factorDifference != null) {
            if(type == SearchEngineFactorsList.ALEXA) {
               int lastValue = (Integer)history.getLastRankingFactor().getFactorValue();
               int previousValue = (Integer)factorDifference.getFactorValue();
               if(lastValue != Integer.MAX_VALUE && previousValue != Integer.MAX_VALUE) {
                  return MathUtil.getPercentDifference(lastValue, previousValue);
               }

               if(lastValue == Integer.MAX_VALUE && previousValue != Integer.MAX_VALUE) {
                  return 100.0;
               }

               if(lastValue != Integer.MAX_VALUE) {
                  return -100.0;
               }

               return null;
            }

            Number lastValue = (Number)history.getLastRankingFactor().getFactorValue();
            Number previousValue = (Number)factorDifference.getFactorValue();
            double last = lastValue.doubleValue();
            double previous = previousValue.doubleValue();
            if(previous >= 0.0 && last >= 0.0) {
               return MathUtil.getPercentDifference(last, previous);
            }

            if(previous < 0.0 && last > 0.0) {
               return type.isLessIsAlwaysBetter() ? -100.0 : 100.0;
            }

            if(last < 0.0 && previous > 0.0) {
               return type.isLessIsAlwaysBetter() ? 100.0 : -100.0;
            }
         }
      }

      return null;
   }

   /**
    * Returns null for non-numeric factor types. The series comes from the factor's history with
    * leading empty values removed and later gaps set to 0L. differenceDate is the check date of
    * the comparison factor, if any. The first ChartData argument is true for LESS_IS_BETTER
    * factors.
    */
   public ChartData getTrendDataForFactor(SearchEngineFactorType<Long> type, int size) {
      boolean flag = AnalyzeRecord.flowFlag;
      if(!Number.class.isAssignableFrom(type.getFieldType())) {
         return null;
      }

      PopularityHistory popularityHistory = this.project.getPopularityHistoryMap().getPopularityHistory(type);
      Date differenceDate = null;
      SearchEngineFactor factorDifference = popularityHistory.getFactorDifference(this.factorDifferencePeriod);
      if(factorDifference != null) {
         differenceDate = factorDifference.getCheckDate();
      }

      SeriesDataset dataset = (SeriesDataset)new PopularityHistorySeriesDataset(popularityHistory);
      Util.removeFirstEmptyValues(dataset);

      for(Map.Entry entry : (Set<Map.Entry>)(Set)dataset.entrySet()) {
         if(entry.getValue() == null) {
            entry.setValue(0L);
         }

         if(flag) {
            break;
         }
      }

      return new ChartData(type.getBetterValue().equals(SearchEngineFactorType$BetterValue.LESS_IS_BETTER), size, true, differenceDate, new SeriesDataset[]{dataset});
   }

   public boolean isNotYetCheckedStatus(ScanStatus status) {
      return status == ScanStatus.SCAN_STATUS_UNKNOWN;
   }

   // Accessors used by the helper classes of this package
   static SpyGlassProject a(SpyGlassReportData data) {
      return data.project;
   }

   static Comparator l() {
      return PAGE_COMPARATOR;
   }

   static SpyGlassApplicationParameters b(SpyGlassReportData data) {
      return data.applicationParameters;
   }

   // First decoding stage: strings shorter than two characters get their first character masked
   private static char[] decodeChars(String value) {
      char[] chars = value.toCharArray();
      int length;
      do {
         length = chars.length;
         if(length >= 2) {
            return chars;
         }
      } while(length == 0);

      chars[0] ^= 0x46;
      return chars;
   }

   // Second decoding stage: each character is masked with a key chosen by its position
   private static String decodeString(char[] chars) {
      // The mask repeats every five positions, so index 5 uses 43 again; interning lets equal
      // results share one String instance.
      int index = 0;
      do {
         int mask;
         switch(index % 5) {
         case 0:
            mask = 43;
            break;
         case 1:
            mask = 9;
            break;
         case 2:
            mask = 80;
            break;
         case 3:
            mask = 100;
            break;
         default:
            mask = 70;
            break;
         }

         chars[index] = (char)(chars[index] ^ mask);
         index++;
      } while(index < chars.length);

      return new String(chars).intern();
   }

   static {
      // Static initializers run in textual order, so STRINGS and TLD_PATTERN are ready before this
      // block reads STRINGS[52]. The colours set here are in place before any constructor reads
      // them.
      textLinkPrefixKey = new CachedLocalizedStringKey(new CommonsStringKey(STRINGS[52]));
      PAGE_COMPARATOR = new RecordUtil$FieldComparator(AnalyzeRecord.PAGE, false);
      DOMAIN_PR_FIELD = new CompositPopularityMapField(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, SearchEngineFactorsList.DOMAIN_GOOGLE_PR);
      PAGE_PR_FIELD = new CompositPopularityMapField(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, SearchEngineFactorsList.PAGE_GOOGLE_PR);
      ALEXA_FIELD = new CompositPopularityMapField(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, SearchEngineFactorsList.ALEXA);
      GREEN = new Color(115, 209, 39);
      GRAY = new Color(203, 203, 203);
      YELLOW = new Color(255, 224, 12);
      ORANGE = new Color(245, 131, 43);
      RED = new Color(255, 24, 0);
      BLUE = new Color(12, 135, 201);
      TWO_SECTOR_COLORS = new Color[]{GREEN, new Color(94, 152, 217)};
   }
}
