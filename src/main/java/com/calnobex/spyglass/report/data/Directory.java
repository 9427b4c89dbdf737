/*
 * Holds one page rank and reads the rank lists from which this class and the sibling data classes
 * build their arrays.
 */
package com.calnobex.spyglass.report.data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class Directory {

	private final int pageRank;

	public Directory(int pageRank) {
		this.pageRank = pageRank;
	}

	/**
	 * Reads the resource again on each call and returns a new list.
	 */
	public static Collection<Directory> getDirectories() {
		return ranks("directory").stream().map(Directory::new).collect(Collectors.toList());
	}

	/**
	 * Reads the sites.txt resource beside this class as UTF-8, splits each line on single spaces,
	 * keeps lines whose first field equals kind and parses the second field; with kind article,
	 * the line "article 4" yields 4. A matching line with no numeric second field throws.
	 */
	static List<Integer> ranks(String kind) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(Directory.class.getResourceAsStream("sites.txt"), StandardCharsets.UTF_8))) {
			// The list is collected inside the try block, because lines() reads lazily and the
			// reader closes when the block exits.
			return reader.lines().map(line -> line.split(" ")).filter(fields -> fields[0].equals(kind)).map(fields -> Integer.valueOf(fields[1]))
					.collect(Collectors.toList());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int getPageRank() {
		return pageRank;
	}
}
