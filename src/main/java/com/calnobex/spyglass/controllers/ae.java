package com.calnobex.spyglass.controllers;

import com.calnobex.spyglass.data.CompareProject;

class ae implements Runnable {
	private final CompareProject project;
	private final boolean found;

	ae(CompareProjectsOperation operation, CompareProject project, boolean found) {
		this.project = project;
		this.found = found;
	}

	public void run() {
		project.setProjectFound(found);
	}
}
