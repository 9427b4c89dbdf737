package com.calnobex.commons.application.controllers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps the class names stored in project files to the classes to load them as, for stored classes
 * that moved to another package. Serialization still requires the simple names and serialVersionUIDs
 * to match. Names without a mapping load as themselves.
 */
public class ProjectClassMapper {
	private final Map<String, Class<?>> classes = new ConcurrentHashMap<>();

	public void map(String storedClassName, Class<?> recordClass) {
		classes.put(storedClassName, recordClass);
	}

	/** The class mapped to {@code storedClassName}, or null if it has no mapping. */
	public Class<?> getMappedClass(String storedClassName) {
		return classes.get(storedClassName);
	}
}
