/*
 * Runs a search against a configurable HTTP endpoint. search asks the parser for the query URL and
 * reads the page. While the page holds a CAPTCHA form it downloads the image, asks the manager for
 * an answer, submits it and reads the reply; the parser then turns the final page into
 * SearchResults. The parser holds the base address, always ending in a slash, and the engine type
 * whose id and extra parameters go into every URL.
 */
package com.calnobex.commons.io.searchengine.searchengines;

import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.io.searchengine.searchengines.data.UniversalSearchType;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.util.Logger;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.Util;

import java.awt.Image;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public abstract class WebBasedSearchEngine extends SearchEngine {

	private static final StringKey CAPTCHA_MESSAGE = new CommonsStringKey("The search engine asks you to type the characters in the image");

	protected WebBasedSearchEngine(SearchEngineType type) {
		super(type);
	}

	public abstract WebBasedSearchEngineParser getQueryParser();

	public SearchResults search(PageReader reader, SearchEngineManager manager, Logger logger, SearchEngineQuery.Keyword query, Date searchDate) throws IOException, InterruptedException {
		// Checked before any network access, so an interrupted thread makes no request.
		Util.checkInterrupted();
		WebBasedSearchEngineParser parser = getQueryParser();
		UnicodeURL url = parser.getSearchQueryURL(query);
		logger.log(getType().getName() + ": " + url);
		String page = reader.readPage(url);
		String captchaId;
		// Runs as long as each newly read page still carries a CAPTCHA form; attempt counts from 0
		// and tells the manager how many answers came before. The loop ends when a page has no
		// form or when the manager returns no answer.
		for (int attempt = 0; (captchaId = parser.getCaptchaId(page)) != null; attempt++) {
			// The image is fetched through java.net.URL and ImageIO, not through the PageReader
			// used for the pages.
			Image image = ImageIO.read(new URL(parser.getCaptchaURL(captchaId, null).toString()));
			String answer = manager.getCaptchaAnswer(image, captchaId, CAPTCHA_MESSAGE, attempt);
			// A null answer gives up the search with an IOException naming the engine.
			if (answer == null) {
				throw new IOException(getType().getName() + ": the CAPTCHA was not answered");
			}
			page = reader.readPage(parser.getCaptchaURL(captchaId, answer));
		}
		return parser.parse(this, reader, manager, logger, query, searchDate, page);
	}

	public static class WebBasedSearchEngineParser {

		/**
		 * Small and large page sizes that PerPage selects between for the num and start
		 * parameters.
		 */
		private static final SearchEnginePagination LINKS_PER_PAGE = new SearchEnginePagination(10, 100);
		private static final Pattern START = Pattern.compile("<ol start=\"(\\d+)\">");
		/**
		 * Group 1 is the optional universal type and group 2 the block's body; DOTALL lets the
		 * body span lines, and the lazy match ends each block at the first closing li after it.
		 */
		private static final Pattern RESULT = Pattern.compile("<li class=\"result\"(?: data-universal=\"(\\w+)\")?>(.*?)</li>", Pattern.DOTALL);
		private static final Pattern LINK = Pattern.compile("<a href=\"([^\"]*)\"");
		/**
		 * DOTALL allows line breaks between the form start and the hidden id field; group 1 is the
		 * CAPTCHA id.
		 */
		private static final Pattern CAPTCHA = Pattern.compile("<form id=\"captcha\".*?name=\"id\" value=\"([^\"]+)\"", Pattern.DOTALL);

		private final String address;
		private final SearchEngineType type;

		public WebBasedSearchEngineParser(String address, SearchEngineType type) {
			this.address = address.endsWith("/") ? address : address + '/';
			this.type = type;
		}

		public SearchEnginePagination getLinksPerPage() {
			return LINKS_PER_PAGE;
		}

		public UnicodeURL getSearchQueryURL(SearchEngineQuery.Keyword query) throws MalformedURLException, UnsupportedEncodingException {
			// Page size from the pagination pair: 10 for MIN, 100 for MAX.
			int perPage = query.getPerPage().getPerPage(LINKS_PER_PAGE);
			StringBuilder parameters = new StringBuilder();
			// Type parameters come in the map's insertion order, each value UTF-8 encoded, and are
			// appended after the fixed parameters.
			for (Map.Entry<String, String> parameter : type.getParameters().entrySet()) {
				parameters.append('&').append(parameter.getKey()).append('=').append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
			}
			// For type "google", query "red shoes", MAX, page 2 and universal set, the URL is
			// address + "google/search?q=red+shoes&num=100&start=200&universal=1", followed by any
			// type parameters.
			return new UnicodeURL(address + type.getType() + "/search?q=" + URLEncoder.encode(query.getQuery(), "UTF-8") + "&num=" + perPage
					+ "&start=" + query.getPage() * perPage + (query.isUniversalSearch() ? "&universal=1" : "") + parameters);
		}

		String getCaptchaId(String page) {
			Matcher matcher = CAPTCHA.matcher(page);
			// Null means the page carries no CAPTCHA form, which ends the loop in search.
			return matcher.find() ? matcher.group(1) : null;
		}

		UnicodeURL getCaptchaURL(String id, String answer) throws MalformedURLException, UnsupportedEncodingException {
			// Without an answer this builds the image URL captcha/ID.png; with one it builds the
			// submission URL captcha?id=ID&answer=... . Only the answer is URL-encoded, not the
			// id.
			return new UnicodeURL(address + (answer == null ? "captcha/" + id + ".png" : "captcha?id=" + id + "&answer=" + URLEncoder.encode(answer, "UTF-8")));
		}

		SearchResults parse(SearchEngine engine, PageReader reader, SearchEngineManager manager, Logger logger, SearchEngineQuery.Keyword query, Date searchDate, String page) throws IOException {
			Matcher start = START.matcher(page);
			// A page without the ordered list is refused with an IOException rather than read as
			// an empty result.
			if (!start.find()) {
				throw new IOException(type.getName() + ": not a page of results");
			}
			// The list start is a one-based ordinal, so start 21 means 20 results come before this
			// page.
			int previous = Integer.parseInt(start.group(1)) - 1;
			List<SearchResults.Result> results = new ArrayList<SearchResults.Result>();
			Matcher result = RESULT.matcher(page);
			while (result.find()) {
				List<UnicodeURL> records = new ArrayList<UnicodeURL>();
				// Every href inside one result block goes into that block's records, in page
				// order.
				Matcher link = LINK.matcher(result.group(2));
				while (link.find()) {
					// Decodes four HTML entities, doing &amp; last so that "&amp;lt;" becomes
					// "&lt;" and not "<".
					records.add(new UnicodeURL(link.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")));
				}
				// valueOf needs the exact enum name, such as IMAGES; any other value throws
				// IllegalArgumentException and ends parsing.
				UniversalSearchType universal = result.group(1) == null ? null : UniversalSearchType.valueOf(result.group(1));
				results.add(new SearchResults.Result(universal, records.toArray(new UnicodeURL[0])));
			}
			// Page index is previous divided by the page size, rounded down: start 21 with size 10
			// gives page 2. A next page exists only if the page has the next anchor.
			return new SearchResults(engine, reader, manager, logger, query, searchDate, page, previous / query.getPerPage().getPerPage(LINKS_PER_PAGE), previous,
					results, page.contains("<a id=\"next\""));
		}
	}
}
