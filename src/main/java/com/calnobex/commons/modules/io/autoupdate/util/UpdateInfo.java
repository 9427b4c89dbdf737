/*
 * Describes an available update, read from a plain-text "version" file inside an update folder
 * URL. request fetches that file and returns null unless the advertised version is newer than the
 * current one. The patch and changes URLs are built from the same folder.
 */
package com.calnobex.commons.modules.io.autoupdate.util;

import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.Version;

import java.io.IOException;

public class UpdateInfo {

	private final Version version;
	private final long downloadSize;
	private final String folder;

	private UpdateInfo(Version version, long downloadSize, String folder) {
		this.version = version;
		this.downloadSize = downloadSize;
		this.folder = folder;
	}

	public static UpdateInfo request(PageReader reader, String folder, Version current) throws IOException {
		// The folder is concatenated directly with "version", so it must end with a path
		// separator. The page is split on whitespace: the first token is the version and an
		// optional second token is the download size, so "2.1 5000" gives version 2.1 and size
		// 5000.
		String[] answer = reader.readPage(new UnicodeURL(folder + "version")).trim().split("\\s+");
		Version version = new Version(answer[0]);
		// An equal or older version yields null; a missing size token becomes -1.
		return version.compareTo(current) <= 0 ? null : new UpdateInfo(version, answer.length > 1 ? Long.parseLong(answer[1]) : -1, folder);
	}

	public Version getVersion() {
		return version;
	}

	public long getDownloadSize() {
		return downloadSize;
	}

	public UnicodeURL getPatchUrl() throws IOException {
		return new UnicodeURL(folder + "patch");
	}

	public UnicodeURL getChangesUrl() throws IOException {
		return new UnicodeURL(folder + "changes");
	}
}
