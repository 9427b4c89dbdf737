/*
 * Immutable pair that holds a compared project together with one of its analyze records, in two
 * final fields.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.ICompareProject;

class ProjectRecord {
	final ICompareProject project;
	final AnalyzeRecord record;

	ProjectRecord(ICompareProject project, AnalyzeRecord record) {
		this.project = project;
		this.record = record;
	}
}
