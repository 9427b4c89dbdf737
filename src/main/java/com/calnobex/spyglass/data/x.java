package com.calnobex.spyglass.data;

/**
 * The comparison views a project starts with (comparison tab, older project without them).
 */
class x extends s {
	x(SpyGlassProject project) {
		super(project);
	}
}
