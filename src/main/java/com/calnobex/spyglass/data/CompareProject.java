/*
 * Stored entry for another project being compared against. Its file path, display name and colour
 * are record fields. It also has a transient FactorModel and a transient found flag that overrides
 * the file-existence check. setProjectPath clears the flag, so existence is checked on disk again.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ColorValueField;
import com.calnobex.commons.data.field.StringValueField;

import java.awt.Color;
import java.io.File;

public class CompareProject extends RecordBean implements ICompareProject {
	private static final long serialVersionUID = 1L;

	private static final StringValueField<CompareProject> PROJECT_PATH = new StringValueField<CompareProject>("", CompareProject.class);
	private static final StringValueField<CompareProject> PROJECT_NAME = new StringValueField<CompareProject>("", CompareProject.class);
	private static final ColorValueField<CompareProject> PROJECT_COLOR = new ColorValueField<CompareProject>("", CompareProject.class);

	private transient FactorModel model = new FactorModel();
	private transient Boolean found;

	public CompareProject(Record parent, String projectPath, String projectName, Color projectColor) {
		super(parent);
		set(PROJECT_PATH, projectPath);
		set(PROJECT_NAME, projectName);
		set(PROJECT_COLOR, projectColor);
	}

	public String getProjectPath() {
		return (String) get(PROJECT_PATH);
	}

	public String getProjectName() {
		return (String) get(PROJECT_NAME);
	}

	public Color getProjectColor() {
		return (Color) get(PROJECT_COLOR);
	}

	/**
	 * Copies the given model's data into the existing model through setData rather than replacing
	 * the reference.
	 */
	public void setModel(FactorModel model) {
		getModel().setData(model);
	}

	/**
	 * Rebuilt on demand, because transient fields are null after deserialization.
	 */
	public FactorModel getModel() {
		if (model == null) {
			model = new FactorModel();
		}
		return model;
	}

	public boolean isProjectExists() {
		// A flag set through setProjectFound takes precedence; otherwise each call checks on disk
		// whether the path exists.
		return found != null ? found : new File(getProjectPath()).exists();
	}

	public void setProjectFound(boolean found) {
		this.found = found;
	}

	public void setProjectName(String name) {
		set(PROJECT_NAME, name);
	}

	public void setProjectPath(String path) {
		set(PROJECT_PATH, path);
		found = null;
	}

	public void setProjectColor(Color color) {
		set(PROJECT_COLOR, color);
	}
}
