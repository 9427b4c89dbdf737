package com.calnobex.commons.gui.ctable.filter;

import com.calnobex.commons.data.RecordList;

/**
 * The row filters of a composite filter.
 */
public class TableRowFilters extends RecordList<CompositeTableRowFilter<?>, FieldTableRowFilter> {
	private static final long serialVersionUID = 1L;

	public TableRowFilters(CompositeTableRowFilter<?> parent) {
		super(parent);
	}
}
