/*
 * Stored filter record, owned by a workspace, made of field conditions joined by AND or OR. Its
 * conditions sit in a TableRowFilters list whose parent is this filter. Each condition names a
 * column, an operation and a value, and WorkspaceTableModel.accept evaluates them in list order.
 */
package com.calnobex.commons.gui.ctable.filter;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.types.operations.Operation;
import com.calnobex.commons.gui.ctable.LogicalOperation;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspace;

public class CompositeTableRowFilter<T> extends Record {
	private static final long serialVersionUID = 1L;

	/**
	 * The conditions list is created with this filter as its parent.
	 */
	private final TableRowFilters tableRowFilters = new TableRowFilters(this);
	/**
	 * Joins conditions with AND until it is changed.
	 */
	private LogicalOperation operation = LogicalOperation.OPERATION_AND;

	public CompositeTableRowFilter(Workspace<?> workspace) {
		super(workspace);
	}

	/**
	 * Starts with a single condition on the given field, using the field's key as the column id.
	 */
	public CompositeTableRowFilter(Workspace<?> workspace, Field<?, ?> field, Operation operation, Object value) {
		this(workspace);
		tableRowFilters.add(new FieldTableRowFilter(tableRowFilters, field, operation, value));
	}

	public TableRowFilters getTableRowFilters() {
		return tableRowFilters;
	}

	public void setOperation(LogicalOperation operation) {
		this.operation = operation;
		// Marks the record modified after its join operation is replaced.
		markModified();
	}

	/**
	 * Unlike the constructor, this takes the value as a String.
	 */
	public void addFilter(Field<?, ?> field, Operation operation, String value) {
		tableRowFilters.add(new FieldTableRowFilter(tableRowFilters, field, operation, value));
	}

	public LogicalOperation getOperation() {
		return operation;
	}
}
