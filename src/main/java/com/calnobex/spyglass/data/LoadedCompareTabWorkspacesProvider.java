/*
 * Default workspaces come from the inherited CompareWorkspacesProvider behaviour, with nothing
 * overridden.
 */
package com.calnobex.spyglass.data;

class LoadedCompareTabWorkspacesProvider extends CompareWorkspacesProvider {
	LoadedCompareTabWorkspacesProvider(SpyGlassProject project) {
		super(project);
	}
}
