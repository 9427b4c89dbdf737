/*
 * Preset hover renderer whose DoubleButtonTableCellRenderer draws content through a new
 * PositionColumnRenderer and is bound to the given editor.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.ranktracker.views.table.columns.PositionColumnRenderer;

import javax.swing.table.TableCellEditor;

public class ApearingDoubleClickablePositionTableCellRenderer extends ApearingDoubleClickableTableCellRenderer {
   public ApearingDoubleClickablePositionTableCellRenderer(TableCellEditor editor) {
      super(new DoubleButtonTableCellRenderer(new PositionColumnRenderer(), editor));
   }
}
