/*
 * Talks to an analytics service through one PageReader. login returns a session token and answers
 * CAPTCHA challenges through the SearchEngineManager. getProfiles and getData fetch tab-separated
 * rows using that token. The base address is read from application parameters when the checker is
 * built, and every request path is appended to it. getData logs in again on every call before it
 * queries.
 */
package com.calnobex.commons.io.searchengine.analyzers.analytics;

import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.data.IGoogleAnalyticsSettings;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.modules.googleanalytics.AnalyticsProfileData;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

public class GoogleAnalyticsChecker {

	private static final StringKey CAPTCHA_MESSAGE = new CommonsStringKey("Google Analytics asks you to type the characters in the image");

	private final PageReader reader;
	private final SearchEngineManager manager;
	/**
	 * Paths such as accounts/login are appended to this address with no separator added.
	 */
	private final String address = new ApplicationParameters().getGoogleAnalyticsAddress();

	public GoogleAnalyticsChecker(PageReader reader, SearchEngineManager manager) {
		this.reader = reader;
		this.manager = manager;
	}

	public String login(String login, String password) throws IOException, InterruptedException {
		String captcha = "";
		// Loops until a reply carries Auth= or an exception is thrown. The attempt number starts
		// at 0 and goes to the manager, which consults its requestor about retrying from attempt 1
		// on.
		for (int attempt = 0; ; attempt++) {
			String answer = read("accounts/login?email=" + encode(login) + "&password=" + encode(password) + captcha);
			// Strips the five-character Auth= prefix, so the reply Auth=abc yields the session
			// abc.
			if (answer.startsWith("Auth=")) {
				return answer.substring(5).trim();
			}
			// Any reply that is neither an auth token nor a CAPTCHA challenge is treated as wrong
			// credentials.
			if (!answer.startsWith("CaptchaToken=")) {
				throw new IOException(new CommonsStringKey("Wrong login or password").getString());
			}
			// 13 is the length of the CaptchaToken= prefix.
			String token = answer.substring(13).trim();
			Image image = ImageIO.read(new URL(address + "accounts/captcha/" + token + ".png"));
			// A null answer means there is no requestor or no further retry is allowed.
			String text = manager.getCaptchaAnswer(image, token, CAPTCHA_MESSAGE, attempt);
			if (text == null) {
				throw new IOException(new CommonsStringKey("The CAPTCHA was not answered").getString());
			}
			// Replaces the captcha parameters rather than appending them, so each retry sends only
			// the latest token and answer.
			captcha = "&captchaToken=" + token + "&captcha=" + encode(text);
		}
	}

	public List<AnalyticsProfileData> getProfiles(String session) throws IOException {
		List<AnalyticsProfileData> profiles = new ArrayList<AnalyticsProfileData>();
		// Columns are account name, profile name and table id. A row with fewer columns fails only
		// when the missing getter is called.
		for (String[] row : rows("analytics/profiles?auth=" + session)) {
			profiles.add(new AnalyticsProfileData() {
				public String getAccountName() {
					return row[0];
				}

				public String getProfileName() {
					return row[1];
				}

				public String getTableId() {
					return row[2];
				}
			});
		}
		return profiles;
	}

	public List<Data> getData(IGoogleAnalyticsSettings settings, String dimension, String keyword, Date start, Date end) throws IOException, InterruptedException {
		String session = login(settings.getLogin(), settings.getPassword());
		List<Data> data = new ArrayList<Data>();
		// Dates are sent as epoch milliseconds. The table id and keyword are URL-encoded, but
		// dimension is sent as given.
		for (String[] row : rows("analytics/data?auth=" + session + "&ids=" + encode(settings.getTableId()) + "&dimension=" + dimension
				+ "&keyword=" + encode(keyword) + "&start=" + start.getTime() + "&end=" + end.getTime())) {
			List<Integer> visits = new ArrayList<Integer>();
			// The second column is a comma-separated list of visit counts, so "3, 5" becomes [3,
			// 5]. A non-numeric entry throws NumberFormatException.
			for (String count : row[1].split(",")) {
				visits.add(Integer.valueOf(count.trim()));
			}
			data.add(new Data(row[0], visits));
		}
		return data;
	}

	private String read(String path) throws IOException {
		return reader.readPage(new UnicodeURL(address + path));
	}

	/**
	 * Lines without a tab, such as blank lines, are dropped.
	 */
	private List<String[]> rows(String path) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : read(path).split("\n")) {
			if (line.contains("\t")) {
				rows.add(line.split("\t"));
			}
		}
		return rows;
	}

	/**
	 * Form-encodes in UTF-8, so a space becomes '+' and '@' becomes %40.
	 */
	private static String encode(String text) {
		return URLEncoder.encode(StringUtil.getStringOrEmpty(text), StandardCharsets.UTF_8);
	}

	/**
	 * Pairs the first column of a data row with its parsed visit counts.
	 */
	public static class Data {

		private final String argument;
		private final List<Integer> visits;

		Data(String argument, List<Integer> visits) {
			this.argument = argument;
			this.visits = visits;
		}

		public String getArgument() {
			return argument;
		}

		public List<Integer> getVisits() {
			return visits;
		}
	}
}
