/*
 * Desktop and environment helpers: opens a URL in the default browser, wrapping IO failures
 * unchecked, detects macOS by the os.name prefix, and reads an environment variable with a
 * fallback when it is unset.
 */
package com.calnobex.commons.util.os;

import java.awt.Desktop;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;

public final class Platform {

	private Platform() {
	}

	public static void openURL(String url) {
		try {
			Desktop.getDesktop().browse(URI.create(url));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static boolean isOSX() {
		return System.getProperty("os.name").startsWith("Mac");
	}

	public static String getEnviromentVariable(String name, String defaultValue) {
		String value = System.getenv(name);
		return value == null ? defaultValue : value;
	}
}
