/*
 * Record list of a project's AnalyzeRecord backlinks, owned by the SpyGlassProject passed to the
 * constructor.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.RecordList;

public class BackLinkList extends RecordList<SpyGlassProject, AnalyzeRecord> {
	private static final long serialVersionUID = 1L;

	public BackLinkList(SpyGlassProject project) {
		super(project);
	}
}
