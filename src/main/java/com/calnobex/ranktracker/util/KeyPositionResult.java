/*
 * Immutable holder for a keyword's position, sub-position and found URL. Both shorter constructors
 * produce a not-found result: the position comes from KeywordPosition.getNotFoundPosition(limit),
 * the sub-position is 0 and the URL is null.
 */
package com.calnobex.ranktracker.util;

import com.calnobex.commons.io.searchengine.searchengines.data.UniversalSearchType;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.ranktracker.data.KeywordPosition;

import java.util.Set;

public class KeyPositionResult {

	private final int position;
	private final int subPosition;
	private final UnicodeURL url;

	public KeyPositionResult(int limit) {
		this(limit, null);
	}

	public KeyPositionResult(int limit, Set<UniversalSearchType> universalTypesFound) {
		this(KeywordPosition.getNotFoundPosition(limit), 0, limit, null, null, universalTypesFound);
	}

	/**
	 * Stores only position, subPosition and url; getURL returns null for results built through the
	 * not-found constructors.
	 */
	public KeyPositionResult(int position, int subPosition, int limit, UnicodeURL url, UniversalSearchType type, Set<UniversalSearchType> universalTypesFound) {
		this.position = position;
		this.subPosition = subPosition;
		this.url = url;
	}

	public int getPosition() {
		return position;
	}

	public int getSubPosition() {
		return subPosition;
	}

	public UnicodeURL getURL() {
		return url;
	}
}
