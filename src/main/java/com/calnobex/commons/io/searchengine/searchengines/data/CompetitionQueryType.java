package com.calnobex.commons.io.searchengine.searchengines.data;

/**
 * How the competition (result count) of a keyword is queried: the plain query or one with a search operator.
 */
public enum CompetitionQueryType {
	DEFAULT, EXACT_PHRASE, ALLINTITLE, ALLINANCHOR, ALLINURL
}
