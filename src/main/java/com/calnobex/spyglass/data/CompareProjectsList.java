/*
 * List of compared projects owned by a SpyGlassProject, with a check for colours already in use.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.RecordList;

import java.awt.Color;

public class CompareProjectsList extends RecordList<SpyGlassProject, CompareProject> {
	private static final long serialVersionUID = 1L;

	public CompareProjectsList(SpyGlassProject project) {
		super(project);
	}

	public boolean containsColor(Color color) {
		return containsColor(null, color);
	}

	/**
	 * Returns true when any entry other than project, compared by identity, has an equal colour;
	 * passing null checks every entry. color must not be null, since equals is called on it.
	 */
	public synchronized boolean containsColor(CompareProject project, Color color) {
		for (CompareProject compareProject : getList()) {
			if (compareProject != project && color.equals(compareProject.getProjectColor())) {
				return true;
			}
		}
		return false;
	}
}
