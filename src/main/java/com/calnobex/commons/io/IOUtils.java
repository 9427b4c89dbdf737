package com.calnobex.commons.io;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * File utilities.
 */
public final class IOUtils {

	private IOUtils() {
	}

	/** The text as a file name: every character that could mean something to a file system is escaped. */
	public static String encode(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("*", "%2A").replace(".", "%2E");
	}
}
