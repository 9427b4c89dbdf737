/*
 * Table cell editor that asks the subclass, for each cell, whether it needs the multiple or the
 * single delegate editor, then hands the cell to that editor. Any mouse click on the returned
 * component stops editing.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.commons.gui.JComponentCellEditor;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public abstract class PositionsCompositeTableCellEditor extends JComponentCellEditor {

    private TableCellEditor singleEditor;
    private TableCellEditor multipleEditor;

    /**
     * Value of the cell when editing began; getCellEditorValue returns it unchanged and reads
     * nothing from either delegate.
     */
    private Object value;

    private final MouseAdapter stopEditingListener = new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
            stopCellEditing();
        }
    };

    protected PositionsCompositeTableCellEditor(TableCellEditor singleEditor, TableCellEditor multipleEditor) {
        this.singleEditor = singleEditor;
        this.multipleEditor = multipleEditor;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

        Component editor;

        this.value = value;

        if(isMultipleTableCellEditor(table, row, column)){
            editor = multipleEditor.getTableCellEditorComponent(table, value, isSelected, row, column);
        } else {
            editor = singleEditor.getTableCellEditorComponent(table, value, isSelected, row, column);
        }

        // Removing before adding keeps a single copy of the listener on a delegate component that
        // is reused for many cells; removing an absent listener does nothing.
        editor.removeMouseListener(stopEditingListener);
        editor.addMouseListener(stopEditingListener);

        return editor;
    }

    public Object getCellEditorValue() {
        return value;
    }

    public abstract boolean isMultipleTableCellEditor(JTable table, int row, int column);
}
