/*
 * Default workspaces come from the inherited CompareWorkspacesProvider behaviour, with nothing
 * overridden.
 */
package com.calnobex.spyglass.data;

class LoadedCompareDomainsWorkspacesProvider extends CompareWorkspacesProvider {
	LoadedCompareDomainsWorkspacesProvider(SpyGlassProject project) {
		super(project);
	}
}
