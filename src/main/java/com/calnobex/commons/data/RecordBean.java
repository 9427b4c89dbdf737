/*
 * Stores field values in a map keyed by each Field's identity and reports changes. set puts or
 * removes the value under the object's lock. Only when the old and new values differ by equals
 * does it mark this record and its ancestors modified. It then sends one RecordModifiedEvent to
 * each listener, outside the lock. The listener list is created lazily as a copy-on-write list,
 * and set iterates a snapshot of it.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.Field;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A record whose values are read and written through Field objects. Values are keyed by the
 * identity of the Field (field names are not used, see {@link Field#getIdentity()}), so fields
 * are meant to be static constants.
 */
public class RecordBean extends Record {
	private static final long serialVersionUID = 1L;

	private final Map<Object, Object> values = new HashMap<>();
	private transient List<RecordModifiedListener> listeners;

	public RecordBean(Database database, Identifier identifier) {
		super(null);
	}

	public RecordBean(Record parent) {
		super(parent);
	}

	public synchronized Object get(Field<?, ?> field) {
		return values.get(field.getIdentity());
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public void set(Field<?, ?> field, Object value) {
		Object oldValue;
		synchronized (this) {
			// A null value removes the entry, so get returns null both for fields never set and
			// for cleared ones.
			oldValue = value == null ? values.remove(field.getIdentity()) : values.put(field.getIdentity(), value);
		}
		if (!Objects.equals(oldValue, value)) {
			markModified();
			List<RecordModifiedListener> current = listeners;
			if (current != null && !current.isEmpty()) {
				RecordModifiedEvent<?, ?> event = new RecordModifiedEvent(this, field);
				for (RecordModifiedListener listener : current) {
					listener.recordModified(event);
				}
			}
		}
	}

	public void recordLoaded() {
	}

	public synchronized void addRecordModifiedListener(RecordModifiedListener listener) {
		if (listeners == null) {
			listeners = new CopyOnWriteArrayList<>();
		}
		listeners.add(listener);
	}

	public synchronized void removeRecordModifiedListener(RecordModifiedListener listener) {
		if (listeners != null) {
			listeners.remove(listener);
		}
	}

	/**
	 * Holds the same lock as set while serializing, so the values map cannot change mid-write.
	 */
	private synchronized void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}
}
