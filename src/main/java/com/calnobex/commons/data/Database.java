/*
 * Loads a whole record graph from one file with Java serialization and writes it back. The
 * constructor reads the root object through a private ObjectInputStream subclass that collects
 * every RecordBean it resolves. It then calls recordLoaded on each collected bean, and after that
 * clears the modified flag on each one. save writes to a sibling temporary file, moves it over the
 * target, and only then clears the root's modified flag.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.application.controllers.ProjectClassMapper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class Database {
	private final Object rootRecord;

	public Database(ProjectClassMapper mapper, File file) throws IOException {
		List<RecordBean> records;
		try (InputStream stream = new BufferedInputStream(new FileInputStream(file)); RecordInputStream in = new RecordInputStream(stream)) {
			rootRecord = in.readObject();
			records = in.records;
		} catch (ClassNotFoundException e) {
			throw new IOException(file + ": " + e.getMessage(), e);
		}
		for (RecordBean record : records) {
			record.recordLoaded();
		}
		// This is a separate pass after all recordLoaded calls, so values those hooks set do not
		// leave collected beans marked modified.
		for (RecordBean record : records) {
			record.setModified(false);
		}
	}

	public Object getRootRecord(Class<?> recordClass) {
		return recordClass.cast(rootRecord);
	}

	public static void save(Record root, File file) throws IOException {
		Path target = file.getAbsoluteFile().toPath();
		// The temp file sits beside the target, for example data.db.tmp next to data.db.
		Path temp = target.resolveSibling(file.getName() + ".tmp");
		try {
			try (OutputStream stream = new BufferedOutputStream(Files.newOutputStream(temp));
					ObjectOutputStream out = new ObjectOutputStream(stream)) {
				out.writeObject(root);
			}
			try {
				// If the file system cannot move atomically, the next line falls back to a plain
				// replacing move.
				Files.move(temp, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
			} catch (AtomicMoveNotSupportedException e) {
				Files.move(temp, target, StandardCopyOption.REPLACE_EXISTING);
			}
		} finally {
			Files.deleteIfExists(temp);
		}
		root.setModified(false);
	}

	private static class RecordInputStream extends ObjectInputStream {
		private final List<RecordBean> records = new ArrayList<>();

		RecordInputStream(InputStream in) throws IOException {
			super(in);
			enableResolveObject(true);
		}

		@Override
		protected Object resolveObject(Object object) {
			if (object instanceof RecordBean) {
				records.add((RecordBean) object);
			}
			return object;
		}
	}
}
