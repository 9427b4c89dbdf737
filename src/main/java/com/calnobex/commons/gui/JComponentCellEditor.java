package com.calnobex.commons.gui;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.table.TableCellEditor;

/**
 * A table cell editor whose editing component is a JComponent made by the subclass.
 */
public abstract class JComponentCellEditor extends AbstractCellEditor implements TableCellEditor {

	protected JComponent editorComponent;
}
