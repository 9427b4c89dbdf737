/*
 * A setting tied to a table column by id, which replace can move to a new id.
 */
package com.calnobex.commons.gui.ctable.viewsets;

public interface IColumnsProperty {
	String getColumnIdentifier();

	void replace(String oldId, String newId);
}
