package com.calnobex.commons.localization.stringkey;

/**
 * A resource key of the program's own bundle.
 */
public class ProjectStringKey extends StringKey {

	public ProjectStringKey(String key) {
		super(key);
	}
}
