/*
 * Default workspaces come from the inherited CompareWorkspacesProvider behaviour, with nothing
 * overridden.
 */
package com.calnobex.spyglass.data;

class CompareTabWorkspacesProvider extends CompareWorkspacesProvider {
	CompareTabWorkspacesProvider(SpyGlassProject project) {
		super(project);
	}
}
