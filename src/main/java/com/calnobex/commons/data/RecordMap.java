/*
 * A RecordBean that also keeps an insertion-ordered map of entries. put marks the record modified
 * whenever the new value is a different reference from the old one, so a new but equal string
 * still marks it. remove marks only when a non-null value came out. The key and value fields
 * passed to the constructors are not stored.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.Field;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RecordMap<K, V> extends RecordBean {
	private static final long serialVersionUID = 1L;

	private final Map<K, V> map = new LinkedHashMap<>();

	public RecordMap(Database database, Identifier identifier, Field<?, ?> keyField, Field<?, ?> valueField) {
		super(database, identifier);
	}

	public RecordMap(Record parent, Field<?, ?> keyField, Field<?, ?> valueField) {
		super(parent);
	}

	public synchronized V get(Object key) {
		return map.get(key);
	}

	public V put(K key, V value) {
		V oldValue;
		synchronized (this) {
			oldValue = map.put(key, value);
		}
		if (oldValue != value) {
			markModified();
		}
		return oldValue;
	}

	public V remove(Object key) {
		V oldValue;
		synchronized (this) {
			oldValue = map.remove(key);
		}
		if (oldValue != null) {
			markModified();
		}
		return oldValue;
	}

	public Set<K> keySet() {
		return map.keySet();
	}

	private synchronized void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}
}
