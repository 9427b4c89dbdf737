/*
 * Supplies the default workspaces list for comparison views by forwarding to the static
 * SpyGlassProject.getDefaultWorkspacesList. Several comparison providers subclass it and inherit
 * this behaviour unchanged, so a change here reaches all of them.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.gui.ctable.viewsets.data.DefaultWorkspacesListProvider;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspaces;
import com.calnobex.commons.gui.ctable.viewsets.data.WorkspacesList;

class CompareWorkspacesProvider implements DefaultWorkspacesListProvider {
	CompareWorkspacesProvider(SpyGlassProject project) {
	}

	/**
	 * Builds nothing itself: whatever SpyGlassProject returns for the given workspaces is handed
	 * back as is.
	 */
	public WorkspacesList getDefaultWorkspacesList(Workspaces workspaces) {
		return SpyGlassProject.getDefaultWorkspacesList(workspaces);
	}
}
