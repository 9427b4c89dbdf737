/*
 * Builds default table-view workspaces from the project's current search-engine factor list.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.gui.ctable.viewsets.data.DefaultWorkspacesListProvider;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspaces;
import com.calnobex.commons.gui.ctable.viewsets.data.WorkspacesList;
import com.calnobex.spyglass.util.DefaultTableViewSettings;

import java.util.ArrayList;

class TableViewWorkspacesProvider implements DefaultWorkspacesListProvider {
	private final SpyGlassProject project;

	TableViewWorkspacesProvider(SpyGlassProject project) {
		this.project = project;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public WorkspacesList getDefaultWorkspacesList(Workspaces workspaces) {
		// The project is read on each call, so later changes to its factor list show up in the
		// next result; the list is copied into a new ArrayList before being passed on.
		return DefaultTableViewSettings.getTableViewSettingsList(workspaces, new ArrayList(project.getUseSearchEngineFactorList().getList()));
	}
}
