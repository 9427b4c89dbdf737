package com.calnobex.spyglass.data;

import com.calnobex.commons.gui.ctable.viewsets.data.DefaultWorkspacesListProvider;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspaces;
import com.calnobex.commons.gui.ctable.viewsets.data.WorkspacesList;

/**
 * The comparison views a project starts with (comparison tab, older project without them).
 */
class x implements DefaultWorkspacesListProvider {
	x(SpyGlassProject project) {
	}

	public WorkspacesList getDefaultWorkspacesList(Workspaces workspaces) {
		return SpyGlassProject.getDefaultWorkspacesList(workspaces);
	}
}
