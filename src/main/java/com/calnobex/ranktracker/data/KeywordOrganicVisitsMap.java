/*
 * Map from string keys to visit lists, kept in natural string order.
 */
package com.calnobex.ranktracker.data;

import java.util.TreeMap;

public class KeywordOrganicVisitsMap extends TreeMap<String, VisitsList> {

	private static final long serialVersionUID = 1L;
}
