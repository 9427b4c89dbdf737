/*
 * Operation that hands the backlinks of one already-loaded project to the parent compare operation
 * as records, without loading anything and without catching any exception.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.spyglass.data.SpyGlassProject;

class AddProjectRecordsOperation extends Operation {
	private final CompareProjectsOperation operation;
	private final SpyGlassProject project;

	AddProjectRecordsOperation(CompareProjectsOperation operation, SpyGlassProject project) {
		this.operation = operation;
		this.project = project;
	}

	protected void execute() {
		operation.addProjectRecords(project.getBackLinks(), project);
	}
}
