/*
 * Root record for one rank-tracking project: the tracked domain, keywords, competitors,
 * search-engine settings, GUI settings, report data and site visit history. Values are stored
 * under static field descriptors through the inherited get and set, and the getters cast them back
 * to their types. The constructor creates each nested container with this project as parent and
 * sets defaults. Report data is created lazily on first request, and the visit totals are written
 * only through setTotalSiteVisits.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.application.data.IProject;
import com.calnobex.commons.application.data.WebProject;
import com.calnobex.commons.application.modules.io.searchengine.data.ProjectKeywordCollectorsSettings;
import com.calnobex.commons.application.modules.io.searchengine.data.RegionSearchEngineList;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEnginesAPIKeys;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.CompetitionQueryTypeValueField;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.GoogleAnayticsSettingsField;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.RegionSearchEngineListField;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.SearchEngineTypeValueField;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.SearchEnginesSettingsField;
import com.calnobex.commons.application.modules.report.data.ReportProjectData;
import com.calnobex.commons.application.modules.report.data.fields.ReportProjectDataField;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.ColorValueField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.data.field.URLValueField;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.data.CompetitionQueryType;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.util.UnicodeURL;

import java.awt.Color;
import java.util.Date;

public class RankTrackerProject extends WebProject implements IProject {

	private static final long serialVersionUID = 1L;

	/**
	 * Public descriptors are reachable from other classes; the private ones only through the
	 * accessors below.
	 */
	public static final URLValueField<RankTrackerProject> PROPERTY_DOMAIN = new URLValueField<RankTrackerProject>("", RankTrackerProject.class);
	public static final BooleanValueField<RankTrackerProject> PROPERTY_SHOW_COMPETITORS = new BooleanValueField<RankTrackerProject>("", RankTrackerProject.class);
	/**
	 * Holds nested containers that the constructor creates with this project as their parent.
	 */
	private static final ModifiableField<RankTrackerProject, Keywords> KEYWORDS = new ModifiableField<RankTrackerProject, Keywords>("", RankTrackerProject.class, Keywords.class);
	private static final ModifiableField<RankTrackerProject, CompetitorsList> COMPETITORS = new ModifiableField<RankTrackerProject, CompetitorsList>("", RankTrackerProject.class, CompetitorsList.class);
	private static final ModifiableField<RankTrackerProject, ProjectKeywordCollectorsSettings> KEYWORD_COLLECTORS = new ModifiableField<RankTrackerProject, ProjectKeywordCollectorsSettings>("", RankTrackerProject.class, ProjectKeywordCollectorsSettings.class);
	private static final RegionSearchEngineListField<RankTrackerProject> REGIONAL_ENGINES = new RegionSearchEngineListField<RankTrackerProject>(RankTrackerProject.class);
	private static final SearchEnginesSettingsField<RankTrackerProject> ENGINES_SETTINGS = new SearchEnginesSettingsField<RankTrackerProject>(RankTrackerProject.class);
	private static final BooleanValueField<RankTrackerProject> GET_COMPETITORS_NUMBER = new BooleanValueField<RankTrackerProject>("", RankTrackerProject.class);
	private static final SearchEngineTypeValueField<RankTrackerProject> POPULARITY_ANALYZER = new SearchEngineTypeValueField<RankTrackerProject>("", RankTrackerProject.class);
	private static final CompetitionQueryTypeValueField<RankTrackerProject> COMPETITION_QUERY_TYPE = new CompetitionQueryTypeValueField<RankTrackerProject>("", RankTrackerProject.class);
	private static final ModifiableField<RankTrackerProject, RankTrackerGUISettings> GUI_SETTINGS = new ModifiableField<RankTrackerProject, RankTrackerGUISettings>("", RankTrackerProject.class, RankTrackerGUISettings.class);

	/**
	 * Creates every container up front so a new project starts with all of them set. Other
	 * defaults: competitors shown, competitor count lookup off, the Google engine as popularity
	 * analyzer, the default competition query type, an entrance date equal to the moment of
	 * construction, and the first predefined color. ENTRANCE_DATE and PROPERTY_PROJECT_COLOR are
	 * declared further down but are static, so they are initialized before this runs.
	 */
	public RankTrackerProject() {
		// Starts with the default search engine list and no engine factors.
		super(UseSearchEngineList.DefaultEngines.DEFAULT_SEARCH_ENGINES, UseSearchEngineFactorList.DefaultSearchEnginesFactors.NONE_SEARCH_ENGINES_FACTORS);
		set(KEYWORDS, new Keywords(this));
		set(COMPETITORS, new CompetitorsList(this));
		set(KEYWORD_COLLECTORS, new ProjectKeywordCollectorsSettings(this));
		set(REGIONAL_ENGINES, new RegionSearchEngineList(this));
		set(ENGINES_SETTINGS, new SearchEnginesAPIKeys(this));
		set(PROPERTY_SHOW_COMPETITORS, Boolean.TRUE);
		set(GET_COMPETITORS_NUMBER, Boolean.FALSE);
		set(POPULARITY_ANALYZER, SearchEngineList.GOOGLE);
		set(COMPETITION_QUERY_TYPE, CompetitionQueryType.DEFAULT);
		set(GUI_SETTINGS, new RankTrackerGUISettings(this));
		set(ENTRANCE_DATE, new Date());
		set(PROPERTY_PROJECT_COLOR, UiUtil.PREDEFINED_COLORS[0]);
	}

	/**
	 * The constructor seeds no domain, so this returns whatever setDomain last stored.
	 */
	public UnicodeURL getDomain() {
		return (UnicodeURL) get(PROPERTY_DOMAIN);
	}

	public void setDomain(UnicodeURL domain) {
		set(PROPERTY_DOMAIN, domain);
	}

	public Keywords getKeywords() {
		return (Keywords) get(KEYWORDS);
	}

	public CompetitorsList getCompetitorsList() {
		return (CompetitorsList) get(COMPETITORS);
	}

	/**
	 * Unboxes the stored Boolean, which the constructor seeds as TRUE.
	 */
	public boolean isShowCompetitors() {
		return (Boolean) get(PROPERTY_SHOW_COMPETITORS);
	}

	public ProjectKeywordCollectorsSettings getProjectKeywordCollectorSettings() {
		return (ProjectKeywordCollectorsSettings) get(KEYWORD_COLLECTORS);
	}

	public RegionSearchEngineList getRegionalSearchEngineList() {
		return (RegionSearchEngineList) get(REGIONAL_ENGINES);
	}

	public SearchEnginesAPIKeys getSearchEnginesSettings() {
		return (SearchEnginesAPIKeys) get(ENGINES_SETTINGS);
	}

	/**
	 * Unboxes the stored Boolean, which the constructor seeds as FALSE.
	 */
	public boolean isGetCompetitorsNumber() {
		return (Boolean) get(GET_COMPETITORS_NUMBER);
	}

	public void setGetCompetitorsNumber(boolean getCompetitorsNumber) {
		set(GET_COMPETITORS_NUMBER, getCompetitorsNumber);
	}

	public SearchEngineType getPopularityAnalyzerType() {
		return (SearchEngineType) get(POPULARITY_ANALYZER);
	}

	public void setPopularityAnalyzerType(SearchEngineType type) {
		set(POPULARITY_ANALYZER, type);
	}

	public CompetitionQueryType getCompetitionQueryType() {
		return (CompetitionQueryType) get(COMPETITION_QUERY_TYPE);
	}

	public void setCompetitionQueryType(CompetitionQueryType type) {
		set(COMPETITION_QUERY_TYPE, type);
	}

	public RankTrackerGUISettings getRankTrackerGUISettings() {
		return (RankTrackerGUISettings) get(GUI_SETTINGS);
	}

	/**
	 * Has no default in the constructor; getReportProjectData fills it on first use.
	 */
	private static final ReportProjectDataField<RankTrackerProject> REPORT_PROJECT_DATA = new ReportProjectDataField<RankTrackerProject>(RankTrackerProject.class);

	/**
	 * Synchronized so two threads cannot both see null and create separate report data. After the
	 * set, the nested call finds the new object and returns it without recursing further, and Java
	 * locks are reentrant, so that call does not block. The customer website is copied from the
	 * domain only at creation, so later domain changes are not carried over here.
	 */
	public synchronized ReportProjectData getReportProjectData() {
		if (get(REPORT_PROJECT_DATA) == null) {
			set(REPORT_PROJECT_DATA, new ReportProjectData(this));
			getReportProjectData().getCustomerInformation().setWebsite(getDomain());
		}
		return (ReportProjectData) get(REPORT_PROJECT_DATA);
	}

	public static final GoogleAnayticsSettingsField<RankTrackerProject> PARAMETER_GOOGLE_ANAYTICS_SETTINGS = new GoogleAnayticsSettingsField<RankTrackerProject>(RankTrackerProject.class);
	public static final ColorValueField<RankTrackerProject> PROPERTY_PROJECT_COLOR = new ColorValueField<RankTrackerProject>("", RankTrackerProject.class);
	/**
	 * Records the moment the project object was built.
	 */
	private static final RecordBeanField<RankTrackerProject, Date> ENTRANCE_DATE = new RecordBeanField<RankTrackerProject, Date>("", RankTrackerProject.class);
	/**
	 * The visit totals and their check date have no constructor default and are written together
	 * by setTotalSiteVisits.
	 */
	private static final RecordBeanField<RankTrackerProject, VisitsList> TOTAL_SITE_VISITS = new RecordBeanField<RankTrackerProject, VisitsList>("", RankTrackerProject.class);
	private static final RecordBeanField<RankTrackerProject, Date> LAST_SITE_VISIT_CHECK_DATE = new RecordBeanField<RankTrackerProject, Date>("", RankTrackerProject.class);

	public Date getEntranceDate() {
		return (Date) get(ENTRANCE_DATE);
	}

	public Color getProjectColor() {
		return (Color) get(PROPERTY_PROJECT_COLOR);
	}

	public VisitsList getTotalSiteVisits() {
		return (VisitsList) get(TOTAL_SITE_VISITS);
	}

	public Date getLastSiteVisitCheckDate() {
		return (Date) get(LAST_SITE_VISIT_CHECK_DATE);
	}

	/**
	 * Both fields are private and written only here, so the stored check date always belongs to
	 * the visits list stored with it.
	 */
	public void setTotalSiteVisits(VisitsList visits, Date checkDate) {
		set(TOTAL_SITE_VISITS, visits);
		set(LAST_SITE_VISIT_CHECK_DATE, checkDate);
	}
}
