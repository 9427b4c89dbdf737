/*
 * Source of the projects and search engine types used when adding SpyGlass projects.
 */
package com.calnobex.spyglass.data.providers;

import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.spyglass.data.SpyGlassProject;

import java.util.List;

public interface AddSpyGlassProjectsInfoProvider {
	SpyGlassProject[] getSpyGlassProjects();

	List<SearchEngineType> getSearchEngines();
}
