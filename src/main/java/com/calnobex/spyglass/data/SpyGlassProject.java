/*
 * Defines a persisted project record that keeps its settings in static field descriptors and reads
 * and writes them through the get and set calls inherited from WebProject, with typed accessors on
 * top. The no-argument constructor fills the descriptors a new project needs with defaults.
 * recordLoaded fills any descriptor a loaded record lacks and rewrites its saved table workspaces:
 * it drops columns and filters for one identifier, renames identifiers through
 * columnIdentifierReplacements, and removes one filter when the extra page info factor is not in
 * use. Tag methods walk the backlink records from getBackLinks, and color checks combine the
 * project color with the compare projects list. The string constants behind descriptor names and
 * identifiers are built during class initialization by the two scrambleChars overloads.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.application.data.TaggedProject;
import com.calnobex.commons.application.data.WebProject;
import com.calnobex.commons.application.data.fields.WorkspacesField;
import com.calnobex.commons.application.modules.export.data.fields.ExportTemplatesListField;
import com.calnobex.commons.application.modules.io.searchengine.data.GASocialVisitsMap;
import com.calnobex.commons.application.modules.io.searchengine.data.GASocialVisitsMapModifiableField;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityHistoryMap;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.PopularityHistoryMapField;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.SearchEngineTypeValueField;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.UseSearchEngineFactorsListField;
import com.calnobex.commons.application.modules.report.data.ReportProjectData;
import com.calnobex.commons.application.modules.report.data.fields.ReportProjectDataField;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Identifier;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.ColorValueField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.data.field.URLValueField;
import com.calnobex.commons.gui.ctable.filter.CompositeTableRowFilter;
import com.calnobex.commons.gui.ctable.filter.FieldTableRowFilter;
import com.calnobex.commons.gui.ctable.filter.TableRowFilters;
import com.calnobex.commons.gui.ctable.viewsets.IColumnsProperty;
import com.calnobex.commons.gui.ctable.viewsets.data.ColumnsProperties;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspace;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspaces;
import com.calnobex.commons.gui.ctable.viewsets.data.WorkspacesList;
import com.calnobex.commons.gui.ctable.viewsets.data.fields.ActiveWorkspaceField;
import com.calnobex.commons.gui.ctable.viewsets.data.fields.WorkspacesListField;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.spyglass.controllers.SpyGlassSelectSearchEnginesPanelController;
import com.calnobex.spyglass.util.DefaultTableViewSettings;
import com.calnobex.spyglass.util.SpyGlassApplicationParameters;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves as both an ICompareProject and a TaggedProject over the same stored data. Next to the
 * descriptor-backed values, each instance holds a FactorModel and a list of compare-domain info as
 * plain fields.
 */
public class SpyGlassProject extends WebProject implements ICompareProject, TaggedProject {
	private static final long serialVersionUID = 1L;
	// Encoded string table, decoded on class initialization
	private static final String[] STRINGS = {scrambleChars(scrambleChars("")),
			scrambleChars(scrambleChars("")),
			scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")),
			scrambleChars(scrambleChars("")),
			scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")),
			scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")),
			scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")),
			scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")),
			scrambleChars(scrambleChars(""))};
	/**
	 * Descriptors are static and shared by all instances, and each is named by an entry of
	 * STRINGS. STRINGS is declared above them, so it is filled before any descriptor constructor
	 * reads it. Each nested scrambleChars call first resolves to the String overload, which
	 * returns a char[], and then to the char[] overload, which returns a String.
	 */
	public static final URLValueField<SpyGlassProject> PROPERTY_DOMAIN = new URLValueField(STRINGS[4], SpyGlassProject.class);
	public static final ModifiableField<SpyGlassProject, BackLinkList> PROPERTY_BACKLINKS = new ModifiableField(STRINGS[14], SpyGlassProject.class, BackLinkList.class);
	public static final BooleanValueField<SpyGlassProject> PROPERTY_WWW_AND_NOT_WWW_THE_SAME = new BooleanValueField(STRINGS[5], SpyGlassProject.class);
	private static final ActiveWorkspaceField<SpyGlassProject> activeWorkspaceField = new ActiveWorkspaceField(SpyGlassProject.class);
	/**
	 * Read only in recordLoaded, which moves a stored list into workspacesField and then clears
	 * this field so the move happens once per record.
	 */
	private static final WorkspacesListField<SpyGlassProject> workspacesListField = new WorkspacesListField(SpyGlassProject.class);
	/**
	 * Backs getWorkspaces, the main table workspaces; reCreateWorkspacesList replaces its value
	 * outright.
	 */
	private static final WorkspacesField<SpyGlassProject> workspacesField = new WorkspacesField(STRINGS[8], SpyGlassProject.class);
	private static final ExportTemplatesListField<SpyGlassProject> exportTemplatesField = new ExportTemplatesListField(SpyGlassProject.class);
	public static final StringValueField<SpyGlassProject> PROPERTY_KEYWORD = new StringValueField(STRINGS[9], SpyGlassProject.class);
	private static final ReportProjectDataField<SpyGlassProject> reportProjectDataField = new ReportProjectDataField(SpyGlassProject.class);
	/**
	 * Factor list for domain analysis. When absent, it is created with DEFAULT_DOMAIN_FACTORS both
	 * at construction and in recordLoaded.
	 */
	private static final ModifiableField<SpyGlassProject, UseSearchEngineFactorList> useDomainSearchEngineFactorsField = new ModifiableField(STRINGS[12], SpyGlassProject.class, UseSearchEngineFactorList.class);
	private static final UseSearchEngineFactorsListField<SpyGlassProject> useSearchEngineFactorsField = new UseSearchEngineFactorsListField(SpyGlassProject.class);
	private static final SearchEngineTypeValueField<SpyGlassProject> mainSearchEngineField = new SearchEngineTypeValueField(STRINGS[15], SpyGlassProject.class);
	private static final PopularityHistoryMapField<SpyGlassProject> popularityHistoryField = new PopularityHistoryMapField(SpyGlassProject.class);
	private static final GASocialVisitsMapModifiableField<SpyGlassProject> gaSocialVisitsField = new GASocialVisitsMapModifiableField(SpyGlassProject.class);
	public static final ColorValueField<SpyGlassProject> PROPERTY_PROJECT_COLOR = new ColorValueField(STRINGS[11], SpyGlassProject.class);
	public static final ModifiableField<SpyGlassProject, CompareProjectsList> PROPERTY_COMPARE_PROJECTS_LIST = new ModifiableField(STRINGS[7], SpyGlassProject.class, CompareProjectsList.class);
	private static final WorkspacesField<SpyGlassProject> compareDomainsWorkspacesField = new WorkspacesField(STRINGS[13], SpyGlassProject.class);
	private static final WorkspacesField<SpyGlassProject> compareTabWorkspacesField = new WorkspacesField(STRINGS[10], SpyGlassProject.class);
	/**
	 * Marks whether the link risk column has been handled for this record; recordLoaded adds the
	 * column only while this flag is not TRUE.
	 */
	private static final BooleanValueField<SpyGlassProject> linkRiskColumnAddedField = new BooleanValueField(STRINGS[6], SpyGlassProject.class);
	/**
	 * Held directly on the object rather than through a descriptor, so recordLoaded neither
	 * restores nor defaults it; it stays null until setCompareDomainsInfo is called.
	 */
	private List<CompareDomainInfo> compareDomainsInfo;
	/**
	 * Created in both constructors and never reassigned; setModel copies data into it instead.
	 */
	private FactorModel model;
	public static final UseSearchEngineFactorList.DefaultSearchEnginesFactors DEFAULT_DOMAIN_FACTORS = new DefaultDomainFactors();
	/**
	 * Maps old column identifiers to their replacements. The static block fills it and
	 * replaceIdentifiers reads it for both column properties and filters.
	 */
	private static final Map<String, String> columnIdentifierReplacements;

	/**
	 * Used for records that come from a Database. Only the model is set here; stored values come
	 * from the record, and recordLoaded supplies defaults for descriptors the record lacks.
	 */
	public SpyGlassProject(Database db, Identifier identifier) {
		super(db, identifier);
		this.model = new FactorModel();
	}

	public SpyGlassProject() {
		// Starts from DefaultMajorSearchEngines with no search engine factors; the factor list is
		// then filled from the application settings on the next line.
		super(new DefaultMajorSearchEngines(), UseSearchEngineFactorList.DefaultSearchEnginesFactors.NONE_SEARCH_ENGINES_FACTORS);
		this.model = new FactorModel();
		// Adds the factors from the application-wide backlink analysis settings, so a new project
		// starts with the same factor selection as those settings.
		this.getUseSearchEngineFactorList().addAll(SpyGlassApplicationParameters.getInstance().getAnalyzeBacklinksSettings().getUseSearchEngineFactorList().getList());
		this.set(PROPERTY_BACKLINKS, new BackLinkList(this));
		this.set(reportProjectDataField, new ReportProjectData(this));
		this.set(mainSearchEngineField, SearchEngineList.GOOGLE);
		this.set(PROPERTY_WWW_AND_NOT_WWW_THE_SAME, Boolean.TRUE);
		this.set(popularityHistoryField, new PopularityHistoryMap(this));
		this.set(gaSocialVisitsField, new GASocialVisitsMap(this));
		this.set(useDomainSearchEngineFactorsField, new UseSearchEngineFactorList(this, DEFAULT_DOMAIN_FACTORS));
		// New projects take the first predefined color; recordLoaded uses the same default for
		// records without one.
		this.set(PROPERTY_PROJECT_COLOR, UiUtil.PREDEFINED_COLORS[0]);
		this.set(PROPERTY_COMPARE_PROJECTS_LIST, new CompareProjectsList(this));
		this.set(compareDomainsWorkspacesField, new Workspaces(this, new CompareWorkspacesProvider(this)));
		this.set(compareTabWorkspacesField, new Workspaces(this, new CompareTabWorkspacesProvider(this)));
		// Marks the link risk column as handled, so a later recordLoaded on this record skips
		// addLinkRiskColumn.
		this.set(linkRiskColumnAddedField, true);
		this.reCreateWorkspacesList();
	}

	/**
	 * Replaces whatever Workspaces value the record held with a fresh one built from
	 * TableViewWorkspacesProvider.
	 */
	public void reCreateWorkspacesList() {
		this.set(workspacesField, new Workspaces(this, new TableViewWorkspacesProvider(this)));
	}

	/**
	 * Runs after a stored record is read. Each null descriptor gets the same default the
	 * no-argument constructor would give, except the compare workspaces, which use the Loaded
	 * providers. The order matters: workspaces are migrated and the factor list is ensured before
	 * the loop that rewrites workspaces.
	 */
	@Override
	public void recordLoaded() {
		super.recordLoaded();
		if(this.get(reportProjectDataField) == null) {
			this.set(reportProjectDataField, new ReportProjectData(this));
			// Seeds the report's customer website from the project domain; a record without a
			// domain passes null.
			this.getReportProjectData().getCustomerInformation().setWebsite(this.getDomain());
		}

		// A stored WorkspacesList is wrapped in a StoredWorkspacesListProvider and moved into
		// workspacesField. The old field is then set to null, so this branch does not run on the
		// next load.
		WorkspacesList workspacesList = (WorkspacesList)this.get(workspacesListField);
		if(workspacesList != null) {
			this.set(workspacesField, new Workspaces(this, new StoredWorkspacesListProvider(this, workspacesList)));
			this.set(workspacesListField, null);
		}

		// Must run before the workspace loop, because replaceIdentifiers calls
		// getUseSearchEngineFactorList().contains, which would throw a NullPointerException on a
		// null list.
		if(this.get(useSearchEngineFactorsField) == null) {
			SpyGlassApplicationParameters parameters = SpyGlassApplicationParameters.getInstance();
			UseSearchEngineFactorList factorList = new UseSearchEngineFactorList(this, UseSearchEngineFactorList.DefaultSearchEnginesFactors.NONE_SEARCH_ENGINES_FACTORS);
			// The list is stored first and filled afterwards; it is the same object either way.
			this.set(useSearchEngineFactorsField, factorList);
			factorList.addAll(parameters.getAnalyzeBacklinksSettings().getUseSearchEngineFactorList().getList());
		}

		// Each saved workspace first loses the column and filters for one identifier, then has old
		// identifiers renamed.
		Iterator iterator = this.getWorkspaces().getWorkspacesList().iterator();

		Workspace workspace;
		while(iterator.hasNext()) {
			workspace = (Workspace)iterator.next();
			this.removeColumnProperties(workspace);
			this.replaceIdentifiers(workspace);
		}

		if(this.get(mainSearchEngineField) == null) {
			// Picks the only engine in use when there is exactly one, and GOOGLE otherwise. For
			// example, a list of one engine X gives X, while an empty list or a list of two gives
			// GOOGLE.
			this.set(mainSearchEngineField, this.getUseSearchEngineList().size() == 1?this.getUseSearchEngineList().get(0):SearchEngineList.GOOGLE);
		}

		if(this.get(popularityHistoryField) == null) {
			this.set(popularityHistoryField, new PopularityHistoryMap(this));
		}

		if(this.get(gaSocialVisitsField) == null) {
			this.set(gaSocialVisitsField, new GASocialVisitsMap(this));
		}

		if(this.get(useDomainSearchEngineFactorsField) == null) {
			this.set(useDomainSearchEngineFactorsField, new UseSearchEngineFactorList(this, DEFAULT_DOMAIN_FACTORS));
		}

		if(this.get(PROPERTY_PROJECT_COLOR) == null) {
			this.set(PROPERTY_PROJECT_COLOR, UiUtil.PREDEFINED_COLORS[0]);
		}

		if(this.get(PROPERTY_COMPARE_PROJECTS_LIST) == null) {
			this.set(PROPERTY_COMPARE_PROJECTS_LIST, new CompareProjectsList(this));
		}

		if(this.get(compareDomainsWorkspacesField) == null) {
			// Loaded records use the Loaded providers, while new projects use
			// CompareWorkspacesProvider and CompareTabWorkspacesProvider.
			this.set(compareDomainsWorkspacesField, new Workspaces(this, new LoadedCompareDomainsWorkspacesProvider(this)));
		}

		if(this.get(compareTabWorkspacesField) == null) {
			this.set(compareTabWorkspacesField, new Workspaces(this, new LoadedCompareTabWorkspacesProvider(this)));
		}

		// Both null and FALSE trigger the addition. The flag is then set, so the column is added
		// at most once per stored record.
		if(!Boolean.TRUE.equals(this.get(linkRiskColumnAddedField))) {
			DefaultTableViewSettings.addLinkRiskColumn(this.getWorkspaces());
			this.set(linkRiskColumnAddedField, true);
		}

	}

	/**
	 * Collects matches first and removes them after the loop, so the collection is not changed
	 * while it is being iterated. It then calls removeFilters, so a single call cleans both
	 * columns and filters for the same identifier.
	 */
	private void removeColumnProperties(Workspace workspace) {
		ColumnsProperties cp = workspace.getColumnProperties();
		ArrayList toRemove = new ArrayList();
		Iterator iterator = cp.iterator();

		while(iterator.hasNext()) {
			IColumnsProperty cProperty = (IColumnsProperty)iterator.next();
			// Calls equals on each property's identifier, so every column property must have a
			// non-null identifier.
			if(cProperty.getColumnIdentifier().equals(STRINGS[2])) {
				toRemove.add(cProperty);
			}
		}

		iterator = toRemove.iterator();

		while(iterator.hasNext()) {
			IColumnsProperty cProperty = (IColumnsProperty)iterator.next();
			cp.remove(cProperty);
		}

		this.removeFilters(workspace);
	}

	/**
	 * A workspace without a filter is left unchanged. Every entry in its filters is cast to
	 * FieldTableRowFilter, so each must be of that type.
	 */
	private void removeFilters(Workspace workspace) {
		CompositeTableRowFilter compositeTableRowFilter = workspace.getFilter();
		if(compositeTableRowFilter != null) {
			TableRowFilters tableRowFilters = compositeTableRowFilter.getTableRowFilters();
			ArrayList toRemove = new ArrayList();
			Iterator iterator = tableRowFilters.iterator();

			while(iterator.hasNext()) {
				FieldTableRowFilter filter = (FieldTableRowFilter)iterator.next();
				if(filter.getColumnIdentifier().equals(STRINGS[2])) {
					toRemove.add(filter);
				}
			}

			iterator = toRemove.iterator();

			while(iterator.hasNext()) {
				FieldTableRowFilter filter = (FieldTableRowFilter)iterator.next();
				tableRowFilters.remove(filter);
			}

		}
	}

	/**
	 * Renames column properties first, then renames filters and collects those to drop. Dropped
	 * filters are removed only after the loop ends.
	 */
	private void replaceIdentifiers(Workspace workspace) {
		Iterator iterator = workspace.getColumnProperties().getList().iterator();

		String columnIdentifier;
		while(iterator.hasNext()) {
			IColumnsProperty property = (IColumnsProperty)iterator.next();
			columnIdentifier = property.getColumnIdentifier();
			if(columnIdentifierReplacements.keySet().contains(columnIdentifier)) {
				property.replace(columnIdentifier, columnIdentifierReplacements.get(columnIdentifier));
			}
		}

		CompositeTableRowFilter compositeTableRowFilter = workspace.getFilter();
		if(compositeTableRowFilter != null) {
			// Computed once per workspace. When the extra page info factor is not in use, filters
			// on the STRINGS[3] column are dropped.
			boolean noExtraPageInfo = !this.getUseSearchEngineFactorList().contains(SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE);
			TableRowFilters tableRowFilters = compositeTableRowFilter.getTableRowFilters();
			ArrayList toRemove = new ArrayList();
			iterator = tableRowFilters.iterator();

			while(iterator.hasNext()) {
				FieldTableRowFilter filter = (FieldTableRowFilter)iterator.next();
				// The identifier is read before replace, so the STRINGS[3] check compares against
				// the old name. A filter that is renamed to STRINGS[3] in this pass is not dropped
				// until a later load.
				columnIdentifier = filter.getColumnIdentifier();
				if(columnIdentifierReplacements.keySet().contains(columnIdentifier)) {
					filter.replace(columnIdentifier, columnIdentifierReplacements.get(columnIdentifier));
				}

				if(noExtraPageInfo && columnIdentifier.equals(STRINGS[3])) {
					toRemove.add(filter);
				}
			}

			iterator = toRemove.iterator();

			while(iterator.hasNext()) {
				FieldTableRowFilter filter = (FieldTableRowFilter)iterator.next();
				tableRowFilters.remove(filter);
			}

		}
	}

	public UnicodeURL getDomain() {
		return (UnicodeURL)this.get(PROPERTY_DOMAIN);
	}

	public void setDomain(UnicodeURL domain) {
		this.set(PROPERTY_DOMAIN, domain);
	}

	public BackLinkList getBackLinks() {
		return (BackLinkList)this.get(PROPERTY_BACKLINKS);
	}

	public String getKeyword() {
		return (String)this.get(PROPERTY_KEYWORD);
	}

	public void setKeyword(String keyword) {
		this.set(PROPERTY_KEYWORD, keyword);
	}

	public Workspaces getWorkspaces() {
		return (Workspaces)this.get(workspacesField);
	}


	/**
	 * Unboxes the stored Boolean, so the descriptor must hold a value. The no-argument constructor
	 * sets TRUE, but recordLoaded does not default it.
	 */
	public boolean isWwwAndNotWwwTheSame() {
		return ((Boolean)this.get(PROPERTY_WWW_AND_NOT_WWW_THE_SAME)).booleanValue();
	}

	public void setWwwAndNotWwwTheSame(boolean wwwAndNotWwwTheSame) {
		this.set(PROPERTY_WWW_AND_NOT_WWW_THE_SAME, wwwAndNotWwwTheSame);
	}

	public ReportProjectData getReportProjectData() {
		return (ReportProjectData)this.get(reportProjectDataField);
	}

	/**
	 * Returns the same flag as isWwwAndNotWwwTheSame.
	 */
	public boolean isIgnoreWWW() {
		return this.isWwwAndNotWwwTheSame();
	}

	public void setMainSearchEngineType(SearchEngineType mainSearchEngine) {
		this.set(mainSearchEngineField, mainSearchEngine);
	}

	public SearchEngineType getMainSearchEngine() {
		return (SearchEngineType)this.get(mainSearchEngineField);
	}

	public UseSearchEngineFactorList getUseSearchEngineFactorList() {
		return (UseSearchEngineFactorList)this.get(useSearchEngineFactorsField);
	}

	public UseSearchEngineFactorList getUseDomainSearchEngineFactorList() {
		return (UseSearchEngineFactorList)this.get(useDomainSearchEngineFactorsField);
	}

	public PopularityHistoryMap getPopularityHistoryMap() {
		return (PopularityHistoryMap)this.get(popularityHistoryField);
	}

	public GASocialVisitsMap getGASocialVisitsMap() {
		return (GASocialVisitsMap)this.get(gaSocialVisitsField);
	}

	public Color getProjectColor() {
		return (Color)this.get(PROPERTY_PROJECT_COLOR);
	}

	/**
	 * Copies the given model's data into the existing FactorModel rather than swapping the
	 * reference, so objects already returned by getModel see the new data.
	 */
	public void setModel(FactorModel model) {
		this.model.setData(model);
	}

	public FactorModel getModel() {
		return this.model;
	}

	/**
	 * Always returns true.
	 */
	public boolean isProjectExists() {
		return true;
	}

	public void setProjectColor(Color projectColor) {
		this.set(PROPERTY_PROJECT_COLOR, projectColor);
	}

	public CompareProjectsList getCompareProjects() {
		return (CompareProjectsList)this.get(PROPERTY_COMPARE_PROJECTS_LIST);
	}

	public Workspaces getCompareDomainsWorkspaces() {
		return (Workspaces)this.get(compareDomainsWorkspacesField);
	}

	public Workspaces getCompareTabWorkspaces() {
		return (Workspaces)this.get(compareTabWorkspacesField);
	}

	/**
	 * Counts records rather than occurrences. For example, three records where two carry the tag,
	 * one of them twice, give 2.
	 */
	public int getTagUsage(String tagName) {
		int result = 0;
		Iterator iterator = this.getBackLinks().getList().iterator();

		while(iterator.hasNext()) {
			AnalyzeRecord record = (AnalyzeRecord)iterator.next();
			if(record.getTags().contains(tagName)) {
				++result;
			}
		}

		return result;
	}

	/**
	 * List.remove(Object) drops only the first occurrence of the tag in each record. The changed
	 * list is written back through setTags.
	 */
	public void deleteTagCascade(String tagName) {
		Iterator iterator = this.getBackLinks().getList().iterator();

		while(iterator.hasNext()) {
			AnalyzeRecord record = (AnalyzeRecord)iterator.next();
			List tagsList = record.getTags();
			if(!tagsList.isEmpty() && tagsList.contains(tagName)) {
				tagsList.remove(tagName);
				record.setTags(tagsList);
			}
		}

	}

	public List<AnalyzeRecord> getTaggedRecords() {
		return getBackLinks().getList();
	}

	/**
	 * Swaps the first occurrence in place, so tag order is kept. For example, replacing b with x
	 * turns [a, b, c] into [a, x, c].
	 */
	public void replaceTagCascade(String oldTagName, String newTagName) {
		Iterator iterator = this.getBackLinks().getList().iterator();

		while(iterator.hasNext()) {
			AnalyzeRecord record = (AnalyzeRecord)iterator.next();
			List tagsList = record.getTags();
			if(tagsList.contains(oldTagName)) {
				int index = tagsList.indexOf(oldTagName);
				tagsList.set(index, newTagName);
				record.setTags(tagsList);
			}
		}

	}

	/**
	 * Checks the compare projects first, then the project's own color; getProjectColor must be
	 * non-null or equals throws.
	 */
	public boolean isColorUsed(Color color) {
		return this.getCompareProjects().containsColor(color) || this.getProjectColor().equals(color);
	}

	/**
	 * Passes project on to CompareProjectsList.containsColor, which decides how that project
	 * affects the check. The project's own color is still compared.
	 */
	public boolean isColorUsed(CompareProject project, Color color) {
		return this.getCompareProjects().containsColor(project, color) || this.getProjectColor().equals(color);
	}

	public List<CompareDomainInfo> getCompareDomainsInfo() {
		return this.compareDomainsInfo;
	}

	public void setCompareDomainsInfo(List<CompareDomainInfo> compareDomainsInfo) {
		this.compareDomainsInfo = compareDomainsInfo;
	}

	/**
	 * Walks getUseSearchEngineList in order and adds each engine when the static isAllowed()
	 * returns true. Because that check takes no argument, the result is either the whole list or
	 * empty.
	 */
	public List<SearchEngineType> getAllowedUseSearchEngineList(Controller controller) {
		ArrayList result = new ArrayList();
		Iterator iterator = this.getUseSearchEngineList().getList().iterator();

		while(iterator.hasNext()) {
			SearchEngineType searchEngine = (SearchEngineType)iterator.next();
			if(SpyGlassSelectSearchEnginesPanelController.isAllowed()) {
				result.add(searchEngine);
			}
		}

		return result;
	}

	/**
	 * Builds two workspaces on a new WorkspacesList, titled by STRINGS[0] and STRINGS[1] through
	 * SpyGlassStringKey. Each column is added with the same value 10. The first workspace gets
	 * twelve comparison columns and the second gets five.
	 */
	private static WorkspacesList createDefaultWorkspacesList(Workspaces workspaces) {
		WorkspacesList defaultWorkspacesList = new WorkspacesList(workspaces);
		Workspace backlinks = new Workspace(defaultWorkspacesList, new SpyGlassStringKey(STRINGS[0]), true, (String)null, true);
		backlinks.addColumnProperty(ComparisonFactor.TOTAL_BACKLINKS.getId(), 10);
		backlinks.addColumnProperty(ComparisonFactor.TOTAL_LINK_VALUE.getId(), 10);
		backlinks.addColumnProperty(new ComparisonFactor.SearchEngineComparisonFactor(SearchEngineFactorsList.ALEXA).getId(), 10);
		backlinks.addColumnProperty(new ComparisonFactor.SearchEngineComparisonFactor(SearchEngineFactorsList.PAGE_GOOGLE_PR).getId(), 10);
		backlinks.addColumnProperty(ComparisonFactor.NOFOLLOW_FACTOR_TYPE.getId(), 10);
		backlinks.addColumnProperty(ComparisonFactor.TOTAL_LINK_DOMAINS.getId(), 10);
		backlinks.addColumnProperty(ComparisonFactor.TOTAL_C_BLOCKS.getId(), 10);
		backlinks.addColumnProperty(ComparisonFactor.COUNTRY.getId(), 10);
		backlinks.addColumnProperty(new ComparisonFactor.SearchEngineComparisonFactor(SearchEngineFactorsList.DOMAIN_AGE_FACTOR_TYPE).getId(), 10);
		backlinks.addColumnProperty(new ComparisonFactor.SearchEngineComparisonFactor(SearchEngineFactorsList.DMOZ_PRESENCE_FACTOR_TYPE).getId(), 10);
		backlinks.addColumnProperty(new ComparisonFactor.SearchEngineComparisonFactor(SearchEngineFactorsList.YAHOO_PRESENCE_FACTOR_TYPE).getId(), 10);
		backlinks.addColumnProperty(ComparisonFactor.TLD.getId(), 10);
		Workspace anchor = new Workspace(defaultWorkspacesList, new SpyGlassStringKey(STRINGS[1]), true, (String)null, true);
		anchor.addColumnProperty(ComparisonFactor.TOTAL_BACKLINKS.getId(), 10);
		anchor.addColumnProperty(ComparisonFactor.NOFOLLOW_FACTOR_TYPE.getId(), 10);
		anchor.addColumnProperty(ComparisonFactor.ANCHOR_TEXT.getId(), 10);
		anchor.addColumnProperty(ComparisonFactor.ANCHOR_TYPE.getId(), 10);
		anchor.addColumnProperty(ComparisonFactor.TOTAL_LINKS.getId(), 10);
		return defaultWorkspacesList;
	}

	/**
	 * Package-level entry point to createDefaultWorkspacesList for other classes in this package.
	 */
	static WorkspacesList getDefaultWorkspacesList(Workspaces workspaces) {
		return createDefaultWorkspacesList(workspaces);
	}

	static {
		// Runs after all static field initializers, so the map is complete before any instance
		// method can call replaceIdentifiers. A key added twice keeps the later value, as with any
		// HashMap.
		columnIdentifierReplacements = new HashMap();
		columnIdentifierReplacements.put(scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")));
		columnIdentifierReplacements.put(scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")));
		columnIdentifierReplacements.put(scrambleChars(scrambleChars("")),
				scrambleChars(scrambleChars("")));
		columnIdentifierReplacements.put(scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")));
		columnIdentifierReplacements.put(scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")));
		columnIdentifierReplacements.put(scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")));
		columnIdentifierReplacements.put(scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")));
		columnIdentifierReplacements.put(scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")));
		columnIdentifierReplacements.put(scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")));
		columnIdentifierReplacements.put(scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")));
		columnIdentifierReplacements.put(scrambleChars(scrambleChars("")), scrambleChars(scrambleChars("")));
	}

	// First decoding step: single-character strings get their only char xored
	private static char[] scrambleChars(String key) {
		// Returns key's own char array, so a change to it is passed on to the char[] overload. The
		// loop body runs once: it returns for lengths 0 and 2 or more, and leaves with length 1,
		// falling through to the XOR.
		char[] chars = key.toCharArray();
		char[] current = chars;
		int length;
		char[] result;
		do {
			length = current.length;
			result = chars;
			if(length >= 2 || length == 0) {
				return result;
			}
			chars = result;
			current = result;
		} while(length == 0);
		result = chars;
		// A single character is XORed here and again at index 0 in the char[] overload, so both
		// steps apply to it.
		current[0] ^= 0x56;
		return result;
	}

	// Second decoding step: xors each char with a five-byte rotating key and interns the result
	private static String scrambleChars(char[] encoded) {
		// Changes the array in place one index at a time, then builds a String from it.
		int length = encoded.length;
		int index = 0;
		int limit = length;
		char[] chars = encoded;
		int checkEnd;
		// Length 1 goes straight to the XOR. Every other length checks for the end first, so an
		// empty array returns an empty interned string without any XOR.
		if(length == 1) {
			checkEnd = 0;
		} else {
			checkEnd = 1;
		}

		while(true) {
			if(checkEnd != 0) {
				if(limit <= index) {
					// intern makes equal results share one String instance.
					return (new String(chars)).intern();
				}
				checkEnd = 0;
				continue;
			}

			char[] target = chars;
			int position = index;

			while(true) {
				char ch = target[position];
				int mask;
				// The mask cycles through five values by index. For example, index 7 gives 7 % 5 =
				// 2 and uses 122, and index 10 returns to 78.
				switch(index % 5) {
					case 0:
						mask = 78;
						break;
					case 1:
						mask = 28;
						break;
					case 2:
						mask = 122;
						break;
					case 3:
						mask = 9;
						break;
					default:
						mask = 86;
						break;
				}

				target[position] = (char)(ch ^ mask);
				++index;
				// limit is non-zero whenever this point is reached, so after each character
				// control goes back to the end check before the next index.
				if(limit != 0) {
					checkEnd = 1;
					break;
				}
				target = chars;
				position = limit;
			}
		}
	}
}
