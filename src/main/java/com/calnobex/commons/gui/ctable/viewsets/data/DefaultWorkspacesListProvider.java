/*
 * Supplies the initial workspace list for a Workspaces record, which passes itself in as the
 * list's parent.
 */
package com.calnobex.commons.gui.ctable.viewsets.data;

public interface DefaultWorkspacesListProvider {
	WorkspacesList getDefaultWorkspacesList(Workspaces workspaces);
}
