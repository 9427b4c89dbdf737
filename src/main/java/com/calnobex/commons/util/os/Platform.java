package com.calnobex.commons.util.os;

import java.awt.Desktop;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;

/**
 * What the operating system offers the program.
 */
public final class Platform {

	private Platform() {
	}

	/** Hands the address to the system's browser. */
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

	/** The environment variable's value, or the given one where it isn't set. */
	public static String getEnviromentVariable(String name, String defaultValue) {
		String value = System.getenv(name);
		return value == null ? defaultValue : value;
	}
}
