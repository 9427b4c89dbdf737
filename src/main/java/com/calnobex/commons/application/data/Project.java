/*
 * The base for project record beans, which remembers the file a project was loaded from or last
 * saved to and uses the project name as its toString.
 */
package com.calnobex.commons.application.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Identifier;
import com.calnobex.commons.data.RecordBean;

import java.io.File;

public abstract class Project extends RecordBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Java serialization skips this transient field, so openProject and save set it instead.
	 */
	private transient File loadedProjectFile;

	protected Project(Database database, Identifier identifier) {
		super(database, identifier);
	}

	protected Project() {
		super(null);
	}

	public abstract String getProjectName();

	public File getLoadedProjectFile() {
		return loadedProjectFile;
	}

	public void setLoadedProjectFile(File loadedProjectFile) {
		this.loadedProjectFile = loadedProjectFile;
	}

	public String toString() {
		return getProjectName();
	}
}
