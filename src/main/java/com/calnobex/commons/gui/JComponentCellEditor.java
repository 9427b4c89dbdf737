/*
 * Abstract table cell editor base that holds the editor component for subclasses.
 */
package com.calnobex.commons.gui;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.table.TableCellEditor;

public abstract class JComponentCellEditor extends AbstractCellEditor implements TableCellEditor {

	protected JComponent editorComponent;
}
