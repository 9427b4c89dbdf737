/*
 * Reads a text file of backlink URLs, one line each with comma-separated fields, and appends a
 * record for each page the project does not already have. In plain mode the first field is the
 * URL, the second is anchor text and the third is an anchor URL. In webmaster tools mode a header
 * row picks the URL column. Lines that fail to parse are collected and reported together in one
 * warning dialog after the import.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.localization.stringkey.StringKeyStorage;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.linkexchange.data.ScanResult;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

public class BackLinksImporter {

	public static void importBackLinks(Controller controller, SpyGlassProject project, File file, boolean webmasterTools) throws IOException {
		// The whole file is read as UTF-8 up front, so bytes that are invalid in UTF-8 make
		// readAllLines throw before any record is added.
		List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		// Seeded with the project's existing pages so that a page already in the project, or
		// repeated in the file, is added at most once.
		Set<UnicodeURL> pages = new HashSet<UnicodeURL>();
		for (AnalyzeRecord record : project.getBackLinks()) {
			pages.add(record.getPage());
		}
		int column = 0;
		if (webmasterTools && !lines.isEmpty()) {
			List<String> header = split(lines.get(0));
			// Scanning from the last header back to the first makes the leftmost header containing
			// "link" win. For example, headers "Source, Links, Linked page" give column 1. If no
			// header matches, column stays 0.
			for (int i = header.size() - 1; i >= 0; i--) {
				column = header.get(i).toLowerCase().contains("link") ? i : column;
			}
		}
		StringBuilder malformed = new StringBuilder();
		// Webmaster mode starts at 1 to skip the header row.
		for (int i = webmasterTools ? 1 : 0; i < lines.size(); i++) {
			String line = lines.get(i);
			List<String> fields = split(line);
			try {
				// Blank lines are always skipped. In plain mode, a first line without "://" is
				// taken as a header and skipped too; webmaster mode never reaches i == 0.
				if (line.trim().isEmpty() || i == 0 && !line.contains("://")) {
					continue;
				}
				// split returns null when a quote is left open; that case and a line too short to
				// have the URL column are both reported as malformed.
				if (fields == null || fields.size() <= column) {
					throw new MalformedURLException(line);
				}
				AnalyzeRecord record = new AnalyzeRecord(project.getBackLinks(), StringUtil.getNotEmptyURL(fields.get(column)));
				// Anchor data is read only in plain mode and only when a second field exists; a
				// missing or empty third field leaves the anchor URL null.
				if (!webmasterTools && fields.size() > 1) {
					UnicodeURL anchorUrl = fields.size() > 2 && !fields.get(2).isEmpty() ? StringUtil.getNotEmptyURL(fields.get(2)) : null;
					record.setScanResult(new ScanResult(ScanStatus.SCAN_STATUS_UNKNOWN, new LinkInfo(fields.get(1), anchorUrl, true)));
				}
				// pages.add returns false for a page already seen, so the record is dropped.
				if (pages.add(record.getPage())) {
					project.getBackLinks().add(record);
				}
			} catch (MalformedURLException e) {
				// Reported line numbers are one-based, so list index i is shown as line i + 1.
				malformed.append('\n').append(i + 1).append(": ").append(line);
			}
		}
		if (malformed.length() > 0) {
			controller.showMessageDialog(new BundleOptionPaneStringKeySet(new SpyGlassStringKey("Malformed lines, not read:{lines}")
					.createExtension(new StringKeyStorage.Fixed("lines", malformed.toString()))), JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Splits a line on commas outside double quotes and trims each field; inside quotes, a doubled
	 * quote yields one literal quote. For example, a, "b,c" ,"d""e" gives a, b,c and d"e. Returns
	 * null if a quote is still open at the end. An empty line gives one empty field.
	 */
	private static List<String> split(String line) {
		List<String> fields = new ArrayList<String>();
		StringBuilder field = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (c == '"' && quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
				field.append(c);
				i++;
			} else if (c == '"') {
				quoted = !quoted;
			} else if (c == ',' && !quoted) {
				fields.add(field.toString().trim());
				field.setLength(0);
			} else {
				field.append(c);
			}
		}
		fields.add(field.toString().trim());
		return quoted ? null : fields;
	}
}
