package com.calnobex.commons.localization.stringkey;

/**
 * StringKey for project texts; like the base class, it starts with no storages.
 */
public class ProjectStringKey extends StringKey {

	public ProjectStringKey(String key) {
		super(key);
	}
}
