/*
 * An ordered list record. Its mutators change the backing ArrayList under the object's lock, then
 * mark the record and its ancestors modified outside the lock. add always returns true and always
 * marks; addAll, remove and removeAll mark only when the list changed. iterator and getList hand
 * out the backing list itself without locking, and changes made through getList do not mark the
 * record modified.
 */
package com.calnobex.commons.data;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RecordList<K, E> extends Record implements IRecordList<E> {
	private static final long serialVersionUID = 1L;

	private final List<E> list = new ArrayList<>();

	public RecordList(Record parent) {
		super(parent);
	}

	@Override
	public synchronized int size() {
		return list.size();
	}

	@Override
	public synchronized E get(int index) {
		return list.get(index);
	}

	public synchronized int indexOf(Object element) {
		return list.indexOf(element);
	}

	public synchronized boolean contains(Object element) {
		return list.contains(element);
	}

	public boolean add(E element) {
		synchronized (this) {
			list.add(element);
		}
		markModified();
		return true;
	}

	public boolean addAll(Collection<? extends E> elements) {
		boolean changed;
		synchronized (this) {
			changed = list.addAll(elements);
		}
		if (changed) {
			markModified();
		}
		return changed;
	}

	public boolean remove(Object element) {
		boolean changed;
		synchronized (this) {
			changed = list.remove(element);
		}
		if (changed) {
			markModified();
		}
		return changed;
	}

	@Override
	public boolean removeAll(Collection<?> elements) {
		boolean changed;
		synchronized (this) {
			changed = list.removeAll(elements);
		}
		if (changed) {
			markModified();
		}
		return changed;
	}

	@Override
	public Iterator<E> iterator() {
		return list.iterator();
	}

	public List<E> getList() {
		return list;
	}

	/**
	 * Serializes under the same lock the mutators take.
	 */
	private synchronized void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}
}
