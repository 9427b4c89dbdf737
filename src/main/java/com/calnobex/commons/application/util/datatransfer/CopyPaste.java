package com.calnobex.commons.application.util.datatransfer;

import com.calnobex.commons.data.Record;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Copies records, and pastes copies of them (with all they hold) under the parent they are pasted into.
 */
public abstract class CopyPaste<T extends Record> {

	private static Class<?> copiedType;
	private static byte[] copied;

	private final Class<T> type;

	protected CopyPaste(Class<T> type) {
		this.type = type;
	}

	protected abstract Record getParent();

	protected abstract void addRecord(T record);

	protected abstract void modification(T record);

	public void copy(List<T> records) {
		copied = write(records);
		copiedType = type;
	}

	public boolean canPaste() {
		return copiedType == type;
	}

	public List<T> paste() {
		List<T> records = read(copied);
		for (T record : records) {
			modification(record);
			addRecord(record);
		}
		return records;
	}

	/** A copy of the record under the same parent, not yet added to it. */
	public T duplicate(T record) {
		return read(write(Collections.singletonList(record))).get(0);
	}

	private byte[] write(final List<T> records) {
		final Record parent = records.get(0).getParent();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes) {
			{
				enableReplaceObject(true);
			}

			protected Object replaceObject(Object object) {
				return object == parent ? Parent.PARENT : object;
			}
		}) {
			out.writeObject(records);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return bytes.toByteArray();
	}

	@SuppressWarnings("unchecked")
	private List<T> read(byte[] data) {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data)) {
			{
				enableResolveObject(true);
			}

			protected Object resolveObject(Object object) {
				return object == Parent.PARENT ? getParent() : object;
			}
		}) {
			return (List<T>) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private enum Parent {
		PARENT
	}
}
