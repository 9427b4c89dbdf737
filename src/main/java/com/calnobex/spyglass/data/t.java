package com.calnobex.spyglass.data;

/**
 * The comparison views a project starts with (comparison tab, new project).
 */
class t extends s {
	t(SpyGlassProject project) {
		super(project);
	}
}
