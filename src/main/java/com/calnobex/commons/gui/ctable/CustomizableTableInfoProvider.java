/*
 * Gives access to a customizable table; the quick search finds its table through this interface.
 */
package com.calnobex.commons.gui.ctable;

public interface CustomizableTableInfoProvider<T> {

	AbstractCustomizableTable<T> getCustomizableTable();
}
