/*
 * One filter condition: a column id, a comparison operation and a value, kept as a record inside a
 * TableRowFilters list. The operation and value are fixed, and replace can move the condition to a
 * new column id.
 */
package com.calnobex.commons.gui.ctable.filter;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.types.operations.Operation;

public class FieldTableRowFilter extends Record {
	private static final long serialVersionUID = 1L;

	private String columnIdentifier;
	private final Operation operation;
	private final Object value;

	public FieldTableRowFilter(TableRowFilters parent, Field<?, ?> field, Operation operation, Object value) {
		// The field's key becomes the column id.
		this(parent, field.getKey(), operation, value);
	}

	public FieldTableRowFilter(TableRowFilters parent, String columnIdentifier, Operation operation, Object value) {
		super(parent);
		this.columnIdentifier = columnIdentifier;
		this.operation = operation;
		this.value = value;
	}

	public String getColumnIdentifier() {
		return columnIdentifier;
	}

	/**
	 * Changes the id only on an exact match and marks the record modified only then; the column id
	 * must not be null.
	 */
	public void replace(String oldId, String newId) {
		if (columnIdentifier.equals(oldId)) {
			columnIdentifier = newId;
			markModified();
		}
	}

	public Operation getOperation() {
		return operation;
	}

	public Object getValue() {
		return value;
	}
}
