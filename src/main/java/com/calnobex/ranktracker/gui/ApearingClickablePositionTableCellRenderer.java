/*
 * Preset hover renderer that wraps a ClickablePositionTableCellRenderer bound to the given cell
 * editor.
 */
package com.calnobex.ranktracker.gui;

import javax.swing.table.TableCellEditor;

public class ApearingClickablePositionTableCellRenderer extends ApearingClickableTableCellRenderer {
   public ApearingClickablePositionTableCellRenderer(TableCellEditor editor) {
      super(new ClickablePositionTableCellRenderer(editor));
   }
}
