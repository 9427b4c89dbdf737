package com.calnobex.spyglass.data;

/**
 * The comparison views a project starts with (compared domains, older project without them).
 */
class w extends s {
	w(SpyGlassProject project) {
		super(project);
	}
}
