/*
 * Operation that loads each listed compare project through the parent compare operation and adds
 * that project's backlinks to it as records. A project whose file is missing is skipped, and the
 * rest still run.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.spyglass.data.CompareProject;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

class AddCompareProjectsRecordsOperation extends Operation {
	private final CompareProjectsOperation operation;
	private final List<CompareProject> projects;

	AddCompareProjectsRecordsOperation(CompareProjectsOperation operation, List<CompareProject> projects) {
		this.operation = operation;
		// Copying the list keeps later changes by the caller from affecting the running operation.
		this.projects = new ArrayList<CompareProject>(projects);
	}

	protected void execute() throws Exception {
		for (CompareProject project : projects) {
			// Only FileNotFoundException is caught per project; any other exception ends execute
			// for all remaining projects.
			try {
				operation.addProjectRecords(operation.loadProject(project).getBackLinks(), project);
			} catch (FileNotFoundException e) {
				// marked as not found
			}
		}
	}
}
