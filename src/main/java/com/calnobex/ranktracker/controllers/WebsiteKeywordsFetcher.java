/*
 * Downloads one page through PageReader and turns it into keyword phrases. It takes comma- or
 * semicolon-separated entries from meta keywords tags and then the page title, and lowercases and
 * whitespace-collapses each one. fetch builds the result in a local insertion-ordered set, so a
 * repeated phrase keeps its first position. Only at the end does it swap the set into the shared
 * list, under that list's lock. getKeywords copies the list under the same lock, so a caller sees
 * either the previous result or the complete new one.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.util.UnicodeURL;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebsiteKeywordsFetcher {

	private static final Pattern META_TAG = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
	/**
	 * The closing character class requires a quote, whitespace, slash or tag end right after the
	 * word, so a name of keywordsfoo does not match, while name=keywords with or without quotes
	 * does.
	 */
	private static final Pattern KEYWORDS_NAME = Pattern.compile("\\bname\\s*=\\s*[\"']?keywords[\"'\\s/>]", Pattern.CASE_INSENSITIVE);
	/**
	 * Group 2 holds a double-quoted value and group 3 a single-quoted one; an unquoted content
	 * value is not matched at all.
	 */
	private static final Pattern CONTENT = Pattern.compile("\\bcontent\\s*=\\s*(\"([^\"]*)\"|'([^']*)')", Pattern.CASE_INSENSITIVE);
	private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	private final ConnectionSettings connectionSettings;
	private final UnicodeURL url;
	private final List<String> keywords = new ArrayList<String>();

	public WebsiteKeywordsFetcher(ConnectionSettings connectionSettings, UnicodeURL url) {
		this.connectionSettings = connectionSettings;
		this.url = url;
	}

	public void fetch() throws IOException {
		String page = new PageReader(connectionSettings).readPage(url);
		Set<String> found = new LinkedHashSet<String>();
		Matcher meta = META_TAG.matcher(page);
		while (meta.find()) {
			String tag = meta.group();
			Matcher content = CONTENT.matcher(tag);
			// The tag must have both the keywords name and a quoted content attribute, in either
			// order, since each pattern is searched across the whole tag.
			if (KEYWORDS_NAME.matcher(tag).find() && content.find()) {
				// Example: content="SEO, Rank  Tracker;seo" gives the entries "seo", "rank
				// tracker" and "seo", and the second "seo" is dropped by the set.
				for (String keyword : unescape(content.group(2) != null ? content.group(2) : content.group(3)).split("[,;]")) {
					add(found, keyword);
				}
			}
		}
		Matcher title = TITLE.matcher(page);
		// Only the first title element is used; its text becomes one more phrase placed after all
		// meta entries.
		if (title.find()) {
			add(found, unescape(title.group(1)));
		}
		synchronized (keywords) {
			keywords.clear();
			keywords.addAll(found);
		}
	}

	private static void add(Set<String> found, String keyword) {
		// Example: " Rank\n  Tracker " becomes "rank tracker"; an entry that is only whitespace,
		// such as the gap in "a,,b", becomes empty and is skipped.
		String normalized = keyword.replaceAll("\\s+", " ").trim().toLowerCase(Locale.ROOT);
		if (!normalized.isEmpty()) {
			found.add(normalized);
		}
	}

	private static String unescape(String text) {
		// &amp; is replaced last, so "&amp;lt;" yields the literal "&lt;" rather than "<".
		return text.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&");
	}

	public static List<String> getKeywords(WebsiteKeywordsFetcher fetcher) {
		synchronized (fetcher.keywords) {
			return new ArrayList<String>(fetcher.keywords);
		}
	}
}
