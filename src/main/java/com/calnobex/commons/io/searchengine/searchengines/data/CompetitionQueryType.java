/*
 * Competition query kinds; MajorType offers all five for Google, custom and AOL engines, and only
 * the first two for the others.
 */
package com.calnobex.commons.io.searchengine.searchengines.data;

public enum CompetitionQueryType {
	DEFAULT, EXACT_PHRASE, ALLINTITLE, ALLINANCHOR, ALLINURL
}
