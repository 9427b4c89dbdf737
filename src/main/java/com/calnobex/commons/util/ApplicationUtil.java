package com.calnobex.commons.util;

import java.io.File;
import java.net.URISyntaxException;

/**
 * The application's install paths.
 */
public final class ApplicationUtil {

	private ApplicationUtil() {
	}

	/** The folder the program is installed in, which an update patches: the one its classes are loaded from. */
	public static File getUpdateFolder() {
		try {
			File classes = new File(ApplicationUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			return classes.isDirectory() ? classes : classes.getParentFile();
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}
}
