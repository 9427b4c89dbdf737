package com.calnobex.ranktracker.data;

import java.util.TreeMap;

/**
 * A keyword's organic visits a day per traffic source (search engine).
 */
public class KeywordOrganicVisitsMap extends TreeMap<String, VisitsList> {

	private static final long serialVersionUID = 1L;
}
