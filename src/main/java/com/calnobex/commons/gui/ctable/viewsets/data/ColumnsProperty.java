/*
 * One column entry of a workspace: a column identifier that can be renamed in place, and a fixed
 * width.
 */
package com.calnobex.commons.gui.ctable.viewsets.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.gui.ctable.viewsets.IColumnsProperty;

public class ColumnsProperty extends Record implements IColumnsProperty {
	private static final long serialVersionUID = 1L;

	private String columnIdentifier;
	private final int width;

	public ColumnsProperty(ColumnsProperties parent, String columnIdentifier, int width) {
		super(parent);
		this.columnIdentifier = columnIdentifier;
		this.width = width;
	}

	@Override
	public String getColumnIdentifier() {
		return columnIdentifier;
	}

	@Override
	public void replace(String oldId, String newId) {
		if (columnIdentifier.equals(oldId)) {
			columnIdentifier = newId;
			markModified();
		}
	}
}
