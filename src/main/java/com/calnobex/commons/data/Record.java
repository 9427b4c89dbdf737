/*
 * Base of the persisted records. Each holds a parent link that is serialized with it and a
 * transient modified flag. markModified sets that flag on this record and every ancestor up to the
 * root.
 */
package com.calnobex.commons.data;

import java.io.Serializable;

public abstract class Record implements Serializable {
	private static final long serialVersionUID = 1L;

	private final Record parent;
	private transient volatile boolean modified;

	protected Record(Record parent) {
		this.parent = parent;
	}

	public Record getParent() {
		return parent;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	protected void markModified() {
		for (Record record = this; record != null; record = record.parent) {
			record.modified = true;
		}
	}
}
