package com.calnobex.commons.gui.ctable;

/**
 * Gives a controller's table to the controllers inside it.
 */
public interface CustomizableTableInfoProvider<T> {

	AbstractCustomizableTable<T> getCustomizableTable();
}
