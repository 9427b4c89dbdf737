/*
 * Finds the folder the application's classes were loaded from: the location itself when it is a
 * directory, or the folder holding the JAR otherwise.
 */
package com.calnobex.commons.util;

import java.io.File;
import java.net.URISyntaxException;

public final class ApplicationUtil {

	private ApplicationUtil() {
	}

	public static File getUpdateFolder() {
		try {
			File classes = new File(ApplicationUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			return classes.isDirectory() ? classes : classes.getParentFile();
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}
}
