/*
 * Editor base that turns a cell into a live copy of its renderer when editing starts. Each call
 * asks createRenderer for a renderer and uses its component as the editor. It attaches a mouse
 * listener, plus an open-button listener that carries the table, row and column, and paints the
 * component in selection colours. The value passed in is kept unchanged and returned as the editor
 * value.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.commons.gui.JComponentCellEditor;
import com.calnobex.commons.gui.util.UiUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public abstract class ClickableTableCellEditor extends JComponentCellEditor {
   /**
    * Last value passed to getTableCellEditorComponent; it is returned as is, because the editor
    * never changes it.
    */
   private Object value;

   protected ClickableTableCellEditor() {
   }

   protected abstract ClickableTableCellRenderer createRenderer(TableCellEditor editor);

   public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
      this.value = value;
      UiUtil.adjustFocus(table);
      // A renderer is requested on every edit, with this editor passed in, so subclasses can bind
      // the renderer's buttons back to it.
      ClickableTableCellRenderer renderer = this.createRenderer(this);
      this.editorComponent = (JComponent)renderer.getTableCellRendererComponent(table, value, isSelected, false, row, column);
      this.editorComponent.addMouseListener(new ClickableTableCellEditorMouseListener(this));
      renderer.getOpenURLButton().addActionListener(new ClickableTableCellEditorOpenListener(this, table, row, column));
      // Selection colours make the cell being edited look selected.
      this.editorComponent.setBackground(table.getSelectionBackground());
      this.editorComponent.setForeground(table.getSelectionForeground());
      return this.editorComponent;
   }

   public Object getCellEditorValue() {
      return this.value;
   }

   public abstract void actionPerformed(JTable table, ActionEvent event, int row, int column);
}
