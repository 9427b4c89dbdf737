package com.calnobex.commons.gui.ctable.filter;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.types.operations.Operation;

/**
 * One row filter: the values of one column (identified by its field key) must pass an operation with a parameter.
 */
public class FieldTableRowFilter extends Record {
	private static final long serialVersionUID = 1L;

	private String columnIdentifier;
	private final Operation operation;
	private final Object value;

	public FieldTableRowFilter(TableRowFilters parent, Field<?, ?> field, Operation operation, Object value) {
		this(parent, field.getKey(), operation, value);
	}

	/** A filter on the column of this identifier. */
	public FieldTableRowFilter(TableRowFilters parent, String columnIdentifier, Operation operation, Object value) {
		super(parent);
		this.columnIdentifier = columnIdentifier;
		this.operation = operation;
		this.value = value;
	}

	public String getColumnIdentifier() {
		return columnIdentifier;
	}

	/** Changes the column identifier to {@code newId} if it is {@code oldId}. */
	public void replace(String oldId, String newId) {
		if (columnIdentifier.equals(oldId)) {
			columnIdentifier = newId;
			markModified();
		}
	}

	public Operation getOperation() {
		return operation;
	}

	/** The operation's parameter. */
	public Object getValue() {
		return value;
	}
}
