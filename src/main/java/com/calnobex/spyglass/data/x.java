package com.calnobex.spyglass.data;

class x extends s {
	x(SpyGlassProject project) {
		super(project);
	}
}
