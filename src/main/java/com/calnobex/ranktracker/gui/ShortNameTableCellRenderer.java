/*
 * Renderer that colors each cell with the keyword color of the Competitor in the same row,
 * ignoring the cell value when choosing the color.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.commons.gui.SingleColorQuadTableCellRenderrer;
import com.calnobex.commons.gui.ctable.AbstractCustomizableTable;
import com.calnobex.ranktracker.data.Competitor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

public class ShortNameTableCellRenderer extends SingleColorQuadTableCellRenderrer {

    private JTable table;
    private int row;

    public ShortNameTableCellRenderer() {
        super(2, 4);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // getColor receives only the value, so the table and row are kept here for it to look up
        // the row. The table must be an AbstractCustomizableTable whose rows are Competitor
        // objects.
        this.table = table;
        this.row = row;
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }

    protected Color getColor(Object value) {
        return ((Competitor)((AbstractCustomizableTable)table).getCustomizibleTableModel().getRow(row)).getKeywordColor();
    }

}
