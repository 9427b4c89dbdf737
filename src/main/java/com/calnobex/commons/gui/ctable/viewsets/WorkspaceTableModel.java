/*
 * Table model whose columns, rows and order come from the workspace picked in its own combo box.
 * Columns are registered by id with a name, a value function and an optional editor; fixed columns
 * go before or after them. setRows rebuilds the shown columns and the filtered, sorted rows, or
 * uses the default columns and every row when no workspace is chosen, then fires a structure
 * change. Choosing in the combo box reruns setRows on the stored records. Column changes fire no
 * event and take effect on the next setRows.
 */
package com.calnobex.commons.gui.ctable.viewsets;

import com.calnobex.commons.gui.ctable.LogicalOperation;
import com.calnobex.commons.gui.ctable.filter.CompositeTableRowFilter;
import com.calnobex.commons.gui.ctable.filter.FieldTableRowFilter;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspace;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspaces;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.table.AbstractTableModel;

public class WorkspaceTableModel<T> extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Maps column id to display name and keeps insertion order; the combo renderer also reads it.
	 */
	private final Map<String, String> names = new LinkedHashMap<String, String>();
	/**
	 * The value function and editor for each registered column id.
	 */
	private final Map<String, Function<T, Object>> values = new HashMap<String, Function<T, Object>>();
	private final Map<String, BiConsumer<T, Object>> editors = new HashMap<String, BiConsumer<T, Object>>();
	/**
	 * Ids shown when no workspace is selected, in the order they were added.
	 */
	private final List<String> defaults = new ArrayList<String>();
	/**
	 * Fixed columns stored as {name, value} with no editor slot, so they are never editable;
	 * before ones come first and after ones last.
	 */
	private final List<Object[]> before = new ArrayList<Object[]>();
	private final List<Object[]> after = new ArrayList<Object[]>();
	/**
	 * Current columns as {name, value} or {name, value, editor}, rebuilt by setRows.
	 */
	private final List<Object[]> shown = new ArrayList<Object[]>();
	/**
	 * The last records given to setRows, kept so a new workspace choice can filter them again.
	 */
	private final List<T> all = new ArrayList<T>();
	/**
	 * Visible records after the workspace filter and sort.
	 */
	private final List<T> rows = new ArrayList<T>();
	private final JComboBox<Workspace<?>> chooser = new JComboBox<Workspace<?>>();

	public WorkspaceTableModel(String chooserName) {
		chooser.setName(chooserName);
		chooser.setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focus) {
				// The null entry stands for no workspace and is labelled "All columns".
				String text = value == null ? new CommonsStringKey("All columns").getString() : describe((Workspace<?>) value, names);
				return super.getListCellRendererComponent(list, text, index, selected, focus);
			}
		});
		// Passes a copy because setRows clears all before it copies its argument in.
		chooser.addActionListener(e -> setRows(new ArrayList<T>(all)));
	}

	/**
	 * shown and rows keep their contents until the next setRows.
	 */
	public void clearColumns() {
		names.clear();
		values.clear();
		editors.clear();
		defaults.clear();
		before.clear();
		after.clear();
	}

	/**
	 * Registering an id again replaces its name and value, but byDefault adds it to defaults once
	 * more.
	 */
	public void addColumn(String id, String name, boolean byDefault, Function<T, Object> value) {
		names.put(id, name);
		values.put(id, value);
		if (byDefault) {
			defaults.add(id);
		}
	}

	/**
	 * Editors apply only to id columns, can be set before or after addColumn, and take effect on
	 * the next setRows.
	 */
	public void setEditor(String id, BiConsumer<T, Object> edit) {
		editors.put(id, edit);
	}

	/**
	 * last true places the column after the id columns; false places it before them.
	 */
	public void addFixedColumn(String name, boolean last, Function<T, Object> value) {
		(last ? after : before).add(new Object[] {name, value});
	}

	/**
	 * Uses the workspace description unless it is empty. Otherwise it lists the names of the
	 * workspace's registered columns, for example [Name, Date], and leaves out unknown ids.
	 */
	static String describe(Workspace<?> workspace, Map<String, String> names) {
		List<String> columns = new ArrayList<String>();
		for (IColumnsProperty column : workspace.getColumnProperties()) {
			if (names.containsKey(column.getColumnIdentifier())) {
				columns.add(names.get(column.getColumnIdentifier()));
			}
		}
		return workspace.getDescription().isEmpty() ? columns.toString() : workspace.getDescription();
	}

	public Map<String, String> getColumnNames() {
		return names;
	}

	public JComboBox<Workspace<?>> getChooser() {
		return chooser;
	}

	public void setWorkspaces(Workspaces workspaces) {
		// Saves the current choice before the list is rebuilt and selects it again afterwards; the
		// null item added first stands for no workspace.
		Object chosen = chooser.getSelectedItem();
		chooser.removeAllItems();
		chooser.addItem(null);
		for (Workspace<?> workspace : workspaces.getWorkspacesList()) {
			chooser.addItem(workspace);
		}
		chooser.setSelectedItem(chosen);
	}

	public void setRows(List<? extends T> records) {
		// A null selection means the default columns, no filter and no sort.
		Workspace<?> workspace = (Workspace<?>) chooser.getSelectedItem();
		all.clear();
		all.addAll(records);
		rows.clear();
		shown.clear();
		shown.addAll(before);
		List<String> ids = defaults;
		if (workspace != null) {
			ids = new ArrayList<String>();
			// A workspace's column ids, in its own order, replace the defaults. Ids with no
			// registered value are skipped below, so unknown ids are left out.
			for (IColumnsProperty column : workspace.getColumnProperties()) {
				ids.add(column.getColumnIdentifier());
			}
		}
		for (String id : ids) {
			if (values.containsKey(id)) {
				// The editor is null when none was set, which leaves the column read-only.
				shown.add(new Object[] {names.get(id), values.get(id), editors.get(id)});
			}
		}
		shown.addAll(after);
		for (T record : all) {
			if (workspace == null || accept(workspace.getFilter(), record)) {
				rows.add(record);
			}
		}
		// Sorts only when the sort id is registered. List.sort is stable, so equal keys keep the
		// order of the records.
		if (workspace != null && values.containsKey(workspace.getSortColumnIdentifier())) {
			Comparator<T> order = Comparator.comparing(values.get(workspace.getSortColumnIdentifier()), WorkspaceTableModel::compare);
			rows.sort(workspace.isAscending() ? order : order.reversed());
		}
		// A structure change, because the column set may differ; it also refreshes the rows.
		fireTableStructureChanged();
	}

	/**
	 * Nulls sort first. Non-null values of the same Comparable class use natural order, and
	 * anything else compares by toString. For example, Integer 10 and Long 9 compare as "10" and
	 * "9", so 10 comes first.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static int compare(Object left, Object right) {
		if (left == null || right == null) {
			return left == right ? 0 : left == null ? -1 : 1;
		}
		return left instanceof Comparable && left.getClass() == right.getClass() ? ((Comparable) left).compareTo(right) : left.toString().compareTo(right.toString());
	}

	/**
	 * A missing or empty filter accepts every record. With OR, the first passing condition
	 * accepts; with AND, the first failing one rejects. If no condition decides, AND accepts and
	 * OR rejects; for example, OR over fail then pass returns true at the second. Unregistered
	 * columns give null to the operation.
	 */
	private boolean accept(CompositeTableRowFilter<?> filter, T record) {
		if (filter == null || filter.getTableRowFilters().size() == 0) {
			return true;
		}
		boolean any = filter.getOperation() == LogicalOperation.OPERATION_OR;
		for (FieldTableRowFilter rowFilter : filter.getTableRowFilters()) {
			Function<T, Object> value = values.get(rowFilter.getColumnIdentifier());
			if (rowFilter.getOperation().accept(value == null ? null : value.apply(record), rowFilter.getValue()) == any) {
				return any;
			}
		}
		return !any;
	}

	/**
	 * Returns the live list of visible records, not a copy.
	 */
	public List<T> getRows() {
		return rows;
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return shown.size();
	}

	public String getColumnName(int column) {
		return (String) shown.get(column)[0];
	}

	@SuppressWarnings("unchecked")
	public Object getValueAt(int row, int column) {
		return ((Function<T, Object>) shown.get(column)[1]).apply(rows.get(row));
	}

	public boolean isCellEditable(int row, int column) {
		// Fixed columns have two slots, and id columns have three with a possibly null editor, so
		// only id columns with an editor are editable.
		return shown.get(column).length > 2 && shown.get(column)[2] != null;
	}

	/**
	 * Hands the edited value and the row's record to the column's editor; the table calls this
	 * only for cells that isCellEditable allows.
	 */
	@SuppressWarnings("unchecked")
	public void setValueAt(Object value, int row, int column) {
		((BiConsumer<T, Object>) shown.get(column)[2]).accept(rows.get(row), value);
	}
}
