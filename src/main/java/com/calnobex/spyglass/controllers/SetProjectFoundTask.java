/*
 * Runnable that stores the given found flag on a compare project when it runs, so the update can
 * be queued and applied later.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.spyglass.data.CompareProject;

class SetProjectFoundTask implements Runnable {
	private final CompareProject project;
	private final boolean found;

	SetProjectFoundTask(CompareProjectsOperation operation, CompareProject project, boolean found) {
		this.project = project;
		this.found = found;
	}

	public void run() {
		project.setProjectFound(found);
	}
}
