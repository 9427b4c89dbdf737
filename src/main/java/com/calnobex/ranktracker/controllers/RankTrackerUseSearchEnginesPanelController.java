/*
 * Controls the search-engine selection panel and guards against turning off an engine whose rank
 * data is still shown in keyword table columns. refreshData caches the open project's workspace
 * list. testSelection is given the engine, its new state and whether to prompt, and looks up which
 * workspaces display that engine's position columns. With a prompt, the user can agree to remove
 * those columns; without one, the change is refused while any workspace uses them.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.controllers.UseSearchEnginesPanelController;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspace;
import com.calnobex.commons.gui.ctable.viewsets.data.WorkspacesList;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.fields.KeywordPositionField;
import com.calnobex.ranktracker.data.fields.SearchEngineKeywordPositionDataField;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.util.Collection;

import javax.swing.JOptionPane;

public class RankTrackerUseSearchEnginesPanelController extends UseSearchEnginesPanelController {
	/**
	 * Set by refreshData from the current project's keyword workspaces. While it is still null,
	 * testSelection accepts every change.
	 */
	private WorkspacesList workspacesList;
	
	private static final String[] messageKeys;
	
	// Decodes the XOR-encoded resource keys
	static {
		String[] encoded = { "", "" };
		String[] keys = new String[2];
		for (int k = 0; k < encoded.length; k++) {
			char[] buf = encoded[k].toCharArray();
			// Each encoded string is XORed with the same repeating five-value mask, position by
			// position, before being interned.
			for (int start = 0; start < buf.length; start++) {
				int c;
				switch (start % 5) {
				case 0:
					c = 58;
					break;
				case 1:
					c = 97;
					break;
				case 2:
					c = 39;
					break;
				case 3:
					c = 18;
					break;
				default:
					c = 113;
					break;
				}
				buf[start] = (char) (buf[start] ^ c);
			}
			keys[k] = new String(buf).intern();
		}
		messageKeys = keys;
	}
	
	public RankTrackerUseSearchEnginesPanelController() {
		super(false);
	}
	
	public RankTrackerUseSearchEnginesPanelController(boolean attachWorkspace) {
		super(attachWorkspace);
	}
	
	protected boolean testSelection(SearchEngineType searchEngineType, boolean isSelected, boolean isShowDialog) {
		// Selecting an engine never conflicts, so only deselection is checked, and only once a
		// workspace list has been loaded.
		if (isSelected || (workspacesList == null))
			return true;

		// These five columns hold an engine's per-keyword position data: change, check date, URL,
		// position and universal search types. Deselection is blocked while any workspace shows
		// one of them.
		Field[] fields = new Field[] 
		        { new SearchEngineKeywordPositionDataField(searchEngineType, KeywordPosition.PROPERTY_TOP_DELTA), 
		          new SearchEngineKeywordPositionDataField(searchEngineType, new KeywordPositionField(KeywordPosition.PROPERTY_CHECK_DATE)),
		          new SearchEngineKeywordPositionDataField(searchEngineType, new KeywordPositionField(KeywordPosition.PROPERTY_URL)),
		          new SearchEngineKeywordPositionDataField(searchEngineType, new KeywordPositionField(KeywordPosition.PROPERTY_POSITION)),
		          new SearchEngineKeywordPositionDataField(searchEngineType,
		                  KeywordPosition.UNIVERSAL_SEARCH_TYPES_LIST_CALCULATED_FIELD), };
		
		Collection<Workspace> workspaces = workspacesList.getWorkspaceUseFields(fields);
		if (isShowDialog) {
			int res = JOptionPane.OK_OPTION;
			if (!workspaces.isEmpty()) {
				// The message names the engine and only the first workspace that uses the columns;
				// messageKeys[0] gives the dialog title.
				res = JOptionPane.showConfirmDialog(getWindowController()
					.getWindowView(),
					new RankTrackerStringKey(messageKeys[1]).getString(new Object[] { 
						searchEngineType.toString(),
						workspaces.iterator().next().getDescription() }),
					new RankTrackerStringKey(messageKeys[0]).getString(), 
					JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
			}
			// JOptionPane.YES_OPTION and OK_OPTION are both 0, so a Yes answer drops the columns
			// and allows the deselection. The same happens when no workspace uses the columns and
			// no dialog was shown.
			if (res == JOptionPane.OK_OPTION) {
				workspacesList.removeColumns(fields);
				return true;
			}
		}
		// Reached after a No answer or when prompting is off. Deselection then passes only if no
		// workspace uses these columns.
		return workspaces.isEmpty();
	}
	
	@Override
	protected void refreshData() throws Exception {
		RankTrackerProject project = (RankTrackerProject) getProvider(ProjectInfoProvider.class).getProject();
		// Fetched again on each refresh, so testSelection always checks the workspaces of the
		// project that is currently open.
		workspacesList = project.getKeywords().getWorkspaces().getWorkspacesList();
		super.refreshData();
	}
}
