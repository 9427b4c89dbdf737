/*
 * File chooser filter that matches project files by a fixed extension and can also append that
 * extension to a chosen file.
 */
package com.calnobex.commons.application.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ProjectFileFilter extends FileFilter {

	private final String extension;
	private final String description;

	public ProjectFileFilter(String extension, String description) {
		this.extension = extension;
		this.description = description;
	}

	public String getExtension() {
		return extension;
	}

	public boolean accept(File file) {
		// Directories pass so the chooser can browse into them. The extension match is
		// case-sensitive.
		return file.isDirectory() || file.getName().endsWith("." + extension);
	}

	public String getDescription() {
		return description;
	}

	public File withExtension(File file) {
		// With extension pro, report becomes report.pro and report.pro is returned unchanged.
		return file.getName().endsWith("." + extension) ? file : new File(file.getPath() + "." + extension);
	}
}
