/*
 * Keeps named Serializable values in memory and writes them to a file as one serialized map. The
 * constructor loads the map. get stores its start value when a name is absent. save merges the
 * in-memory values over the file's current contents before writing them back.
 */
package com.calnobex.commons.application.util.settings;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

public class ApplicationSettings {

	private final File file;
	private final Map<String, Serializable> values;

	public ApplicationSettings(File file) {
		this.file = file;
		this.values = read(file);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Serializable> read(File file) {
		if (file.isFile()) {
			try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)))) {
				return (Map<String, Serializable>) in.readObject();
			} catch (IOException | ClassNotFoundException | ClassCastException e) {
				// A file that is unreadable or holds the wrong type is reported to standard error
				// and treated as an empty store, just like a missing file.
				System.err.println(file + ": " + e);
			}
		}
		return new HashMap<String, Serializable>();
	}

	@SuppressWarnings("unchecked")
	public synchronized <T extends Serializable> T get(String name, T startValue) {
		// The start value becomes the stored value, so a later call with another start value still
		// returns the first one.
		values.putIfAbsent(name, startValue);
		return (T) values.get(name);
	}

	public synchronized void put(String name, Serializable value) {
		values.put(name, value);
	}

	public synchronized void save() {
		// Rereading the file keeps keys written to it since this instance loaded. Where both have
		// a key, the in-memory value wins.
		Map<String, Serializable> all = read(file);
		all.putAll(values);
		// Missing parent folders are created before the file is opened.
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
			out.writeObject(all);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
