package com.calnobex.spyglass.data;

import com.calnobex.commons.gui.ctable.viewsets.data.DefaultWorkspacesListProvider;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspaces;
import com.calnobex.commons.gui.ctable.viewsets.data.WorkspacesList;

class s implements DefaultWorkspacesListProvider {
	s(SpyGlassProject project) {
	}

	public WorkspacesList getDefaultWorkspacesList(Workspaces workspaces) {
		return SpyGlassProject.getDefaultWorkspacesList(workspaces);
	}
}
