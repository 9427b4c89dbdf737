/*
 * Record list of field conditions, whose parent is the composite filter that owns them.
 */
package com.calnobex.commons.gui.ctable.filter;

import com.calnobex.commons.data.RecordList;

public class TableRowFilters extends RecordList<CompositeTableRowFilter<?>, FieldTableRowFilter> {
	private static final long serialVersionUID = 1L;

	public TableRowFilters(CompositeTableRowFilter<?> parent) {
		super(parent);
	}
}
