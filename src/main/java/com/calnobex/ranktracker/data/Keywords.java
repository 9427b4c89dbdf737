/*
 * Container record for a project's keywords, holding the keyword list, table workspaces and
 * tracking settings, each created with this record as parent. createTableViewSettingsList adds a
 * keywords workspace with a query column followed by one position column per search engine.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.gui.ctable.viewsets.data.DefaultWorkspacesListProvider;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspace;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspaces;
import com.calnobex.commons.gui.ctable.viewsets.data.WorkspacesList;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.ranktracker.data.fields.KeywordPositionField;
import com.calnobex.ranktracker.data.fields.SearchEngineKeywordPositionDataField;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class Keywords extends Record {

	private static final long serialVersionUID = 1L;
	private static final int QUERY_COLUMN_WIDTH = 200;
	private static final int ENGINE_COLUMN_WIDTH = 90;

	private final KeywordsList keywordsList = new KeywordsList(this);
	/**
	 * Workspaces start from an empty default list, supplied by the provider class below.
	 */
	private final Workspaces workspaces = new Workspaces(this, new EmptyWorkspacesListProvider());
	private final KeywordTrackingSettings keywordTrackingSettings = new KeywordTrackingSettings(this);

	public Keywords(Record parent) {
		super(parent);
	}

	public KeywordsList getKeywordsList() {
		return keywordsList;
	}

	public Workspaces getWorkspaces() {
		return workspaces;
	}

	public KeywordTrackingSettings getKeywordTrackingSettings() {
		return keywordTrackingSettings;
	}

	public void createTableViewSettingsList(UseSearchEngineList engines) {
		Workspace<Keyword> workspace = new Workspace<Keyword>(workspaces.getWorkspacesList(), new RankTrackerStringKey("Keywords"), false, Keyword.getQueryField(), false);
		// The query column comes first, then one column per engine in the order the engine list
		// gives, each 90 wide; for example, two engines give three columns.
		workspace.addColumnProperty(Keyword.getQueryField().getKey(), QUERY_COLUMN_WIDTH);
		for (SearchEngineType engine : engines.getSearchEngineTypes()) {
			// The column key is built from that engine's position field, so the column shows
			// KeywordPosition's position value.
			workspace.addColumnProperty(new SearchEngineKeywordPositionDataField(engine, new KeywordPositionField(KeywordPosition.PROPERTY_POSITION)).getKey(), ENGINE_COLUMN_WIDTH);
		}
	}

	private static class EmptyWorkspacesListProvider implements DefaultWorkspacesListProvider {
		public WorkspacesList getDefaultWorkspacesList(Workspaces workspaces) {
			return new WorkspacesList(workspaces);
		}
	}
}
