/*
 * Singleton registry of keyword suggestors, holding a single suggestor that wires the Wordtracker
 * suggestor type to the Wordtracker collector type. Callers list the registered types and then
 * look a suggestor up by one of them.
 */
package com.calnobex.commons.io.searchengine.keyword.suggestors;

import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorList;

import java.util.Arrays;
import java.util.List;

public class KeywordSuggestorList {

	public static final KeywordSuggestorType WORDTRACKER_API_SUGGESTOR_TYPE = new KeywordSuggestorType("WORDTRACKER_API", "Wordtracker",
			"Keywords that people search for together with yours, with their searches as Wordtracker counts them.");

	/**
	 * Declared after the type constant, so static initialisation has already set that constant
	 * when this instance's field initialiser builds the list.
	 */
	private static final KeywordSuggestorList INSTANCE = new KeywordSuggestorList();

	private final List<KeywordSuggestor> suggestors = Arrays.asList(new KeywordSuggestor(WORDTRACKER_API_SUGGESTOR_TYPE, KeywordCollectorList.WORDTRACKER_API));

	public static KeywordSuggestorList getInstance() {
		return INSTANCE;
	}

	/**
	 * Matches by reference, so only the registered type constants find a suggestor; any other
	 * instance, even with the same key, gets null.
	 */
	public KeywordSuggestor getKeywordSuggestor(KeywordSuggestorType type) {
		for (KeywordSuggestor suggestor : suggestors) {
			if (suggestor.getType() == type) {
				return suggestor;
			}
		}
		return null;
	}

	/**
	 * Types come back in registration order, one per suggestor.
	 */
	public KeywordSuggestorType[] getKeywordSuggestorTypes() {
		KeywordSuggestorType[] types = new KeywordSuggestorType[suggestors.size()];
		for (int i = 0; i < types.length; i++) {
			types[i] = suggestors.get(i).getType();
		}
		return types;
	}
}
