/*
 * Parent record for a workspace list, which is obtained once from a provider during construction
 * and kept from then on.
 */
package com.calnobex.commons.gui.ctable.viewsets.data;

import com.calnobex.commons.data.Record;

public class Workspaces extends Record {
	private static final long serialVersionUID = 1L;

	private final WorkspacesList workspacesList;

	public Workspaces(Record parent, DefaultWorkspacesListProvider provider) {
		super(parent);
		// The provider receives this before the constructor returns, so the list can take it as
		// parent.
		this.workspacesList = provider.getDefaultWorkspacesList(this);
	}

	public WorkspacesList getWorkspacesList() {
		return workspacesList;
	}
}
