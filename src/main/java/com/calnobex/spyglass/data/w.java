package com.calnobex.spyglass.data;

class w extends s {
	w(SpyGlassProject project) {
		super(project);
	}
}
