package com.calnobex.spyglass.data;

import com.calnobex.commons.data.RecordList;

import java.awt.Color;

/**
 * The projects a project is compared with.
 */
public class CompareProjectsList extends RecordList<SpyGlassProject, CompareProject> {
	private static final long serialVersionUID = 1L;

	public CompareProjectsList(SpyGlassProject project) {
		super(project);
	}

	/** Whether one of the compared projects is drawn in {@code color}. */
	public boolean containsColor(Color color) {
		return containsColor(null, color);
	}

	/** Whether a compared project other than {@code project} is drawn in {@code color}. */
	public synchronized boolean containsColor(CompareProject project, Color color) {
		for (CompareProject compareProject : getList()) {
			if (compareProject != project && color.equals(compareProject.getProjectColor())) {
				return true;
			}
		}
		return false;
	}
}
