package com.calnobex.spyglass.data;

class t extends s {
	t(SpyGlassProject project) {
		super(project);
	}
}
