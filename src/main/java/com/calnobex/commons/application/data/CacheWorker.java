package com.calnobex.commons.application.data;

import com.calnobex.commons.io.IOUtils;
import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.commons.mvc.util.ApplicationIOUtils;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Keeps the result page on which a site was found, per engine, query and position, so that it can
 * be shown later. The pages of a project's own site are kept under the site; a competitor's under
 * the competitor's site, marked with its name.
 */
public class CacheWorker {

	private final ApplicationParameters parameters;
	private final UnicodeURL projectDomain;

	public CacheWorker(ApplicationParameters parameters, UnicodeURL projectDomain) {
		this.parameters = parameters;
		this.projectDomain = projectDomain;
	}

	private File getFile(UnicodeURL domain, String engineType, String query, int position) {
		String name = engineType + '_' + query + '_' + position + (domain.equals(projectDomain) ? "" : '_' + StringUtil.removeWWWfromHost(domain));
		return new File(ApplicationIOUtils.getCacheFolder(parameters, domain), IOUtils.encode(name));
	}

	public void saveToCache(String pageText, UnicodeURL domain, String engineType, String query, int position) throws IOException {
		File file = getFile(domain, engineType, query, position);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), pageText.getBytes(StandardCharsets.UTF_8));
	}

	public void deleteFromCache(UnicodeURL domain, String engineType, String query, int position) throws IOException {
		Files.deleteIfExists(getFile(domain, engineType, query, position).toPath());
	}
}
