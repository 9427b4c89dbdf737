/*
 * Fetches keyword suggestions for a seed phrase from a remote endpoint and turns each answer line
 * into a SuggestedKeyword. KeywordSuggestorList builds each instance, pairing a suggestor type,
 * whose key forms part of the request path, with the collector type stamped on every keyword
 * returned.
 */
package com.calnobex.commons.io.searchengine.keyword.suggestors;

import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorType;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.SuggestedKeyword;
import com.calnobex.commons.util.UnicodeURL;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class KeywordSuggestor {

	private final KeywordSuggestorType type;
	private final KeywordCollectorType collectorType;

	KeywordSuggestor(KeywordSuggestorType type, KeywordCollectorType collectorType) {
		this.type = type;
		this.collectorType = collectorType;
	}

	public KeywordSuggestorType getType() {
		return type;
	}

	public List<SuggestedKeyword> suggest(PageReader reader, String address, String seed) throws IOException {
		List<SuggestedKeyword> keywords = new ArrayList<SuggestedKeyword>();
		// Nothing is inserted between address and key, so the address must already end where the
		// key should start; for example key WORDTRACKER_API and seed "red shoes" request address +
		// "WORDTRACKER_API/suggest?q=red+shoes".
		String answer = reader.readPage(new UnicodeURL(address + type.getKey() + "/suggest?q=" + URLEncoder.encode(seed, StandardCharsets.UTF_8)));
		for (String line : answer.split("\n")) {
			String[] parts = line.split("\t");
			// Only lines with exactly two tab-separated fields are used, and others are skipped
			// silently; "red shoes\t120" gives keyword "red shoes" with count 120, while a
			// non-numeric second field throws NumberFormatException and ends the whole call.
			if (parts.length == 2) {
				keywords.add(new SuggestedKeyword(parts[0], collectorType, Long.parseLong(parts[1].trim())));
			}
		}
		return keywords;
	}
}
