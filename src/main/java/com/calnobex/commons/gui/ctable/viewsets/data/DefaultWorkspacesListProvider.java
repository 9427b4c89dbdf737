package com.calnobex.commons.gui.ctable.viewsets.data;

/**
 * Makes the table views a new Workspaces set starts with.
 */
public interface DefaultWorkspacesListProvider {
	/** The views {@code workspaces} starts with. */
	WorkspacesList getDefaultWorkspacesList(Workspaces workspaces);
}
