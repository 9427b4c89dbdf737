/*
 * Copies a file or a whole directory tree to a destination path, overwriting files that already
 * exist there.
 */
package com.calnobex.commons.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

public final class CopyUtils {

	private CopyUtils() {
	}

	public static void copy(File src, File dst) throws IOException {
		Path from = src.toPath();
		// The walk stream is closed by try-with-resources; it lists each directory before its
		// contents, so a target directory exists before its files are copied.
		try (Stream<Path> paths = Files.walk(from)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				// Maps each path to the same relative place under dst; the root maps to dst
				// itself.
				Path to = dst.toPath().resolve(from.relativize(path));
				if (Files.isDirectory(path)) {
					Files.createDirectories(to);
				} else {
					Files.copy(path, to, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
