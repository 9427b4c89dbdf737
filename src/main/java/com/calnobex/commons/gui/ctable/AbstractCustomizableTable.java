/*
 * Table whose columns come from Column descriptors, each with a header, a value function and an
 * optional renderer and editor, over its own CustomizibleTableModel. It also tracks the cell under
 * the mouse, exposed by getMouseRow and getMouseColumn, and repaints when that cell changes. -1,
 * -1 means the mouse is outside the cells.
 */
package com.calnobex.commons.gui.ctable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.function.Function;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public abstract class AbstractCustomizableTable<T> extends JTable {

	private final CustomizibleTableModel<T> model = new CustomizibleTableModel<T>();
	/**
	 * -1 means no row or column is under the mouse.
	 */
	private int mouseRow = -1;
	private int mouseColumn = -1;

	protected AbstractCustomizableTable() {
		setModel(model);
		// One adapter serves both listeners: mouse moves update the cell, and leaving the table
		// clears it.
		MouseAdapter tracker = new MouseAdapter() {
			public void mouseMoved(MouseEvent e) {
				setMouseCell(rowAtPoint(e.getPoint()), columnAtPoint(e.getPoint()));
			}

			public void mouseExited(MouseEvent e) {
				setMouseCell(-1, -1);
			}
		};
		addMouseListener(tracker);
		addMouseMotionListener(tracker);
	}

	public CustomizibleTableModel<T> getCustomizibleTableModel() {
		return model;
	}

	public int getMouseRow() {
		return mouseRow;
	}

	public int getMouseColumn() {
		return mouseColumn;
	}

	public void setColumns(List<Column<T>> columns) {
		// The model goes first. Its structure change rebuilds the table's column model, so the
		// TableColumns read below exist and match the new list.
		model.setColumns(columns);
		for (int i = 0; i < columns.size(); i++) {
			TableColumn tableColumn = getColumnModel().getColumn(i);
			// A null renderer or editor leaves the table's default for the column class in place.
			tableColumn.setCellRenderer(columns.get(i).renderer);
			tableColumn.setCellEditor(columns.get(i).editor);
		}
	}

	private void setMouseCell(int row, int column) {
		// No repaint while the mouse stays within the same cell.
		if (row != mouseRow || column != mouseColumn) {
			mouseRow = row;
			mouseColumn = column;
			repaint();
		}
	}

	/**
	 * Column description that does not change after construction; its fields are package-visible
	 * so the model reads them directly.
	 */
	public static class Column<T> {
		final String name;
		final Function<T, Object> value;
		final TableCellRenderer renderer;
		final TableCellEditor editor;

		public Column(String name, Function<T, Object> value, TableCellRenderer renderer, TableCellEditor editor) {
			this.name = name;
			this.value = value;
			this.renderer = renderer;
			this.editor = editor;
		}
	}
}
