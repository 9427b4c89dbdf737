package com.calnobex.commons.gui.ctable.viewsets;

/**
 * One column setting of a table view, identified by its column identifier (a field key).
 */
public interface IColumnsProperty {
	String getColumnIdentifier();

	/** Changes the column identifier to {@code newId} if it is {@code oldId}. */
	void replace(String oldId, String newId);
}
