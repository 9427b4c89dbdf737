/*
 * Hands out one fixed workspaces list, the one given when it was constructed.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.gui.ctable.viewsets.data.DefaultWorkspacesListProvider;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspaces;
import com.calnobex.commons.gui.ctable.viewsets.data.WorkspacesList;

class StoredWorkspacesListProvider implements DefaultWorkspacesListProvider {
	private final WorkspacesList workspacesList;

	StoredWorkspacesListProvider(SpyGlassProject project, WorkspacesList workspacesList) {
		this.workspacesList = workspacesList;
	}

	/**
	 * The workspaces argument is not consulted: every call returns the same stored list.
	 */
	public WorkspacesList getDefaultWorkspacesList(Workspaces workspaces) {
		return workspacesList;
	}
}
