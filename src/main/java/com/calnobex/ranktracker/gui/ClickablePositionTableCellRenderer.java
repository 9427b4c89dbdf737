/*
 * Clickable renderer that draws cell content through a new PositionColumnRenderer and is bound to
 * the given editor.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.ranktracker.views.table.columns.PositionColumnRenderer;

import javax.swing.table.TableCellEditor;

public class ClickablePositionTableCellRenderer extends ClickableTableCellRenderer {
   public ClickablePositionTableCellRenderer(TableCellEditor editor) {
      super(new PositionColumnRenderer(), editor, false);
   }
}
