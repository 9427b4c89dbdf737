/*
 * Table cell renderer that picks, for each cell, between a single and a multiple delegate using
 * the subclass test and returns the delegate's component. The label inherited from
 * DefaultTableCellRenderer is never shown itself.
 */
package com.calnobex.ranktracker.gui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public abstract class PositionsCompositeTableCellRenderer extends DefaultTableCellRenderer{

    private TableCellRenderer singleRenderer;
    private TableCellRenderer multipleRenderer;

    protected PositionsCompositeTableCellRenderer(TableCellRenderer singleRenderer, TableCellRenderer multipleRenderer) {
        this.singleRenderer = singleRenderer;
        this.multipleRenderer = multipleRenderer;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if(isMultipleTableCellRenderer(table, row, column)){
            return multipleRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        } else {
            return singleRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    }

    /**
     * Called for every cell painted; true selects multipleRenderer and false selects
     * singleRenderer.
     */
    public abstract boolean isMultipleTableCellRenderer(JTable table, int row, int column);
}
