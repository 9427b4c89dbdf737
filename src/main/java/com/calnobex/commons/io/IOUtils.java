/*
 * File helpers: URL form encoding with extra escapes, reading a UTF-8 file into a string, and
 * recursive folder deletion.
 */
package com.calnobex.commons.io;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class IOUtils {

	private IOUtils() {
	}

	public static String encode(String text) {
		// URLEncoder leaves '*' and '.' unchanged and turns spaces into '+'; the replaces escape
		// the first two, so "a b.c*" becomes "a+b%2Ec%2A".
		return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("*", "%2A").replace(".", "%2E");
	}

	public static String loadFromUTF8(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	public static void deleteFolder(File folder) throws IOException {
		File[] files = folder.listFiles();
		// listFiles gives null for a non-directory or a read failure, which is treated as having
		// no children.
		for (File file : files == null ? new File[0] : files) {
			if (file.isDirectory()) {
				deleteFolder(file);
			} else {
				Files.delete(file.toPath());
			}
		}
		// Runs after the children are gone, because Files.delete fails on a non-empty directory.
		Files.delete(folder.toPath());
	}
}
