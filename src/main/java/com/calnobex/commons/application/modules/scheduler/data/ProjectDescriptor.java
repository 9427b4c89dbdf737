/*
 * Pairs a project file path with a display name, which is the file name minus the given extension.
 * Two descriptors are equal when their paths match exactly, and toString returns the name.
 */
package com.calnobex.commons.application.modules.scheduler.data;

import java.io.File;

public class ProjectDescriptor {

	private final String projectPath;
	private final String name;

	public ProjectDescriptor(String filePath, String extension) {
		this.projectPath = filePath;
		String fileName = new File(filePath).getName();
		// With extension pro, the path /work/site.pro gives the name site; a file without that
		// suffix keeps its full name.
		this.name = fileName.endsWith("." + extension) ? fileName.substring(0, fileName.length() - extension.length() - 1) : fileName;
	}

	public String getProjectPath() {
		return projectPath;
	}

	public boolean equals(Object other) {
		return other instanceof ProjectDescriptor && projectPath.equals(((ProjectDescriptor) other).projectPath);
	}

	public String toString() {
		return name;
	}
}
