/*
 * Keeps a workspace's column entries in a record list owned by that workspace, with a lookup by
 * column identifier.
 */
package com.calnobex.commons.gui.ctable.viewsets.data;

import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.gui.ctable.viewsets.IColumnsProperty;

public class ColumnsProperties extends RecordList<Workspace<?>, IColumnsProperty> {
	private static final long serialVersionUID = 1L;

	public ColumnsProperties(Workspace<?> parent) {
		super(parent);
	}

	/**
	 * The list changes under the object's lock, and markModified runs after the lock is released.
	 */
	public void add(int index, ColumnsProperty property) {
		synchronized (this) {
			getList().add(index, property);
		}
		markModified();
	}

	public synchronized boolean isEmpty() {
		return getList().isEmpty();
	}

	/**
	 * Linear scan comparing identifiers with equals; an empty list gives false.
	 */
	public synchronized boolean hasColumnWithIdentifier(String columnIdentifier) {
		for (IColumnsProperty property : getList()) {
			if (property.getColumnIdentifier().equals(columnIdentifier)) {
				return true;
			}
		}
		return false;
	}
}
