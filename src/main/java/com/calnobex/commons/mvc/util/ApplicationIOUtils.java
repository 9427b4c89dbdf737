/*
 * Maps a site to its own subfolder of the configured cache folder, and returns the JVM temporary
 * directory; the controller overload just delegates with the controller's parameters.
 */
package com.calnobex.commons.mvc.util;

import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.commons.io.IOUtils;
import com.calnobex.commons.mvc.controllers.ApplicationController;
import com.calnobex.commons.util.UnicodeURL;

import java.io.File;

public final class ApplicationIOUtils {

	private ApplicationIOUtils() {
	}

	public static File getCacheFolder(ApplicationParameters parameters, UnicodeURL site) {
		// The folder name encodes the lowercased host plus the path, so two paths on one host get
		// separate folders.
		return new File(parameters.getCacheFolder(), IOUtils.encode(site.getHost().toLowerCase() + site.getPath()));
	}

	public static File getCacheFolder(ApplicationController controller, UnicodeURL site) {
		return getCacheFolder(controller.getParameters(), site);
	}

	public static File getUserTMPDir() {
		return new File(System.getProperty("java.io.tmpdir"));
	}
}
