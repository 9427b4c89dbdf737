/*
 * Wraps a ClickableTableCellRenderer so that its open control shows only on the cell under the
 * mouse. On each paint it works out visibility from the table's mouse row and column, the cell
 * value and editability, then delegates the drawing. The table must be an
 * AbstractCustomizableTable, or the cast throws ClassCastException.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.commons.gui.ctable.AbstractCustomizableTable;
import com.calnobex.commons.util.StringUtil;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ApearingClickableTableCellRenderer implements TableCellRenderer {
   private ClickableTableCellRenderer renderer;

   public ApearingClickableTableCellRenderer(ClickableTableCellRenderer renderer) {
      this.renderer = renderer;
   }

   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      AbstractCustomizableTable customizableTable = (AbstractCustomizableTable)table;
      // All four conditions must hold; with the mouse over row 2, column 3 and an empty value
      // there, the control stays hidden.
      this.renderer.setOpenVisible(customizableTable.getMouseColumn() == column && customizableTable.getMouseRow() == row && !StringUtil.isEmpty(value) && table.isCellEditable(row, column));
      // Always passes false for hasFocus, whatever the table reports.
      return this.renderer.getTableCellRendererComponent(table, value, isSelected, false, row, column);
   }

   public ClickableTableCellRenderer getClickableTableCellRenderer() {
      return this.renderer;
   }
}
