package com.calnobex.spyglass.data.providers;

import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.spyglass.data.SpyGlassProject;

import java.util.List;

/**
 * Gives the pages of an add-projects wizard the projects being made and the search engines they use.
 */
public interface AddSpyGlassProjectsInfoProvider {
	SpyGlassProject[] getSpyGlassProjects();

	List<SearchEngineType> getSearchEngines();
}
