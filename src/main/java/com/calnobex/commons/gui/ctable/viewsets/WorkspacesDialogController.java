/*
 * Shows a modal dialog for managing a set of workspaces, each a saved table view with its shown
 * columns and row filters. The caller passes the workspaces and a map from column identifier to
 * display name to show(workspaces, columns). That method stores both on the outer controller
 * before opening the dialog, and the nested panel reads them back through getProvider. Adding a
 * workspace creates one in the list and edits it, and removes it again if the edit is cancelled.
 * Editing builds a form with a name field, a checkbox table of columns and a list of filter
 * conditions, and writes columns and filter back only after the form is confirmed.
 */
package com.calnobex.commons.gui.ctable.viewsets;

import com.calnobex.commons.application.modules.report.controllers.FieldsDialogController;
import com.calnobex.commons.application.modules.report.controllers.NamedRecordsPanelController;
import com.calnobex.commons.application.util.datatransfer.CopyPaste;
import com.calnobex.commons.data.field.types.URLType;
import com.calnobex.commons.data.field.types.operations.Operation;
import com.calnobex.commons.gui.ctable.LogicalOperation;
import com.calnobex.commons.gui.ctable.SelectableTable;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.gui.ctable.filter.CompositeTableRowFilter;
import com.calnobex.commons.gui.ctable.filter.FieldTableRowFilter;
import com.calnobex.commons.gui.ctable.viewsets.data.ColumnsProperties;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspace;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspaces;
import com.calnobex.commons.gui.ctable.viewsets.data.WorkspacesList;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkDialogController;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class WorkspacesDialogController extends OkDialogController {

	/**
	 * Parallel to the first two entries of OPERATION_NAMES: index i of the operation combo picks
	 * OPERATIONS.get(i) and shows OPERATION_NAMES[i].
	 */
	private static final List<Operation> OPERATIONS = Arrays.asList(URLType.CONTAINS_OPERATION, URLType.HOME_PAGE_OPERATION);
	/**
	 * The third name is never offered in the combo; addFilter shows it for a loaded condition
	 * whose operation is not in OPERATIONS.
	 */
	private static final String[] OPERATION_NAMES = {"contains", "is a home page", "equals"};

	/**
	 * Both fields are set by show before the dialog opens and are read by the panel through
	 * getProvider; columns maps column identifier to display name.
	 */
	private Workspaces workspaces;
	private Map<String, String> columns;

	public WorkspacesDialogController() {
		super(new CommonsStringKey("Workspaces"), "workspacesDialog");
	}

	public void show(Workspaces workspaces, Map<String, String> columns) {
		this.workspaces = workspaces;
		this.columns = columns;
		show();
	}

	protected void initController() {
		setContentPane(WorkspacesPanelController.class);
	}

	/**
	 * Resolves the text as a string key, so the panel's labels go through localization.
	 */
	private static String text(String text) {
		return new CommonsStringKey(text).getString();
	}

	/**
	 * Supplies the record list, the display names and the add and edit steps to the named-records
	 * panel base.
	 */
	@SuppressWarnings("rawtypes")
	public static class WorkspacesPanelController extends NamedRecordsPanelController<Workspace> {

		public WorkspacesPanelController() {
			super("workspacesList");
		}

		private Map<String, String> columns() {
			return getProvider(WorkspacesDialogController.class).columns;
		}

		protected WorkspacesList getRecords() {
			return getProvider(WorkspacesDialogController.class).workspaces.getWorkspacesList();
		}

		protected String getName(Workspace workspace) {
			return WorkspaceTableModel.describe(workspace, columns());
		}

		protected void add() {
			// The Workspace constructor adds the new workspace to the list, so a cancelled edit
			// has to remove it again.
			Workspace<?> workspace = new Workspace<Object>(getRecords(), new CommonsStringKey(""), false, (String) null, true);
			if (!edit(workspace)) {
				getRecords().remove(workspace);
			}
		}

		protected boolean edit(final Workspace workspace) {
			// ids, the column table rows and the column combo are all built from the same map, so
			// row or combo index i stands for ids.get(i); this relies on keySet and values
			// iterating in matching order.
			List<String> ids = new ArrayList<String>(columns().keySet());
			FieldsDialogController dialog = createDialog(FieldsDialogController.class);
			JTextField name = dialog.field("Name:", "workspaceName", workspace.getDescription(), text -> workspace.setName(new CommonsStringKey(text)));
			SelectableTableModel chosen = new SelectableTableModel();
			chosen.setData(new ArrayList<String>(columns().values()), false);
			for (int i = 0; i < ids.size(); i++) {
				// Pre-ticks each column the workspace already shows.
				chosen.setSelected(i, workspace.getColumnProperties().hasColumnWithIdentifier(ids.get(i)));
			}
			SelectableTable table = new SelectableTable(chosen);
			table.setName("workspaceColumns");
			table.setPreferredScrollableViewportSize(new Dimension(360, 160));
			dialog.add("Columns:", new JScrollPane(table), "workspaceColumnsPane");
			JComboBox<String> match = dialog.add("Rows:", new JComboBox<String>(new String[] {text("passing all filters"), text("passing any filter")}), "filterMatch");
			List<Object[]> filters = new ArrayList<Object[]>();
			DefaultListModel<String> filterNames = new DefaultListModel<String>();
			CompositeTableRowFilter<?> old = workspace.getFilter();
			if (old != null) {
				// Combo index 1 means OR and 0 means AND, the same mapping used when the filter is
				// rebuilt below.
				match.setSelectedIndex(old.getOperation() == LogicalOperation.OPERATION_OR ? 1 : 0);
				for (FieldTableRowFilter filter : old.getTableRowFilters()) {
					// Existing conditions are copied into the editable lists; the workspace itself
					// is not touched until the dialog is confirmed.
					addFilter(filters, filterNames, filter.getColumnIdentifier(), filter.getOperation(), filter.getValue());
				}
			}
			JList<String> filterList = new JList<String>(filterNames);
			filterList.setName("workspaceFilters");
			filterList.setVisibleRowCount(4);
			dialog.add("Filters:", new JScrollPane(filterList), "workspaceFiltersPane");
			JComboBox<String> column = new JComboBox<String>(columns().values().toArray(new String[0]));
			JComboBox<String> operation = new JComboBox<String>(new String[] {text(OPERATION_NAMES[0]), text(OPERATION_NAMES[1])});
			JTextField value = new JTextField(12);
			column.setName("filterColumn");
			operation.setName("filterOperation");
			value.setName("filterValue");
			JPanel editor = new JPanel();
			editor.add(column);
			editor.add(operation);
			editor.add(value);
			// Appends a condition from the editor row; the value is the trimmed text, so an empty
			// value is accepted as is.
			button(editor, "Add filter", "addFilter").addActionListener(e -> addFilter(filters, filterNames, ids.get(column.getSelectedIndex()),
					OPERATIONS.get(operation.getSelectedIndex()), value.getText().trim()));
			// filters and filterNames are kept index-aligned, so removing the selected row removes
			// both; with nothing selected the index is -1 and nothing happens.
			button(editor, "Remove filter", "removeFilter").addActionListener(e -> {
				int index = filterList.getSelectedIndex();
				if (index >= 0) {
					filters.remove(index);
					filterNames.remove(index);
				}
			});
			dialog.add(null, editor, "filterEditor");
			// The validator passes the current description and whether the trimmed name already
			// exists to checkName; on false nothing below runs and columns and filter stay as they
			// were.
			if (!dialog.show("Workspace", "editWorkspace", () -> checkName(name, workspace.getDescription(), isNameExists(name.getText().trim())))) {
				return false;
			}
			setColumns(workspace, ids, chosen);
			// Cleared first so that deleting every condition leaves the workspace without a filter
			// instead of keeping the old one.
			workspace.setFilter(null);
			if (!filters.isEmpty()) {
				CompositeTableRowFilter<?> filter = new CompositeTableRowFilter<Object>(workspace);
				filter.setOperation(match.getSelectedIndex() == 1 ? LogicalOperation.OPERATION_OR : LogicalOperation.OPERATION_AND);
				for (Object[] spec : filters) {
					// Each spec is the {identifier, operation, value} array built by addFilter.
					filter.getTableRowFilters().add(new FieldTableRowFilter(filter.getTableRowFilters(), (String) spec[0], (Operation) spec[1], spec[2]));
				}
				workspace.setFilter(filter);
			}
			return true;
		}

		/**
		 * Rewrites the column list in place, keeping old entries in their order with their old
		 * properties. An old entry stays if its identifier is not offered in the dialog or is
		 * still ticked; ticked ones are consumed from selected, and what remains is appended at
		 * width 100. Example: ids [a, b, c], old [a, x, c], ticked a and b: a stays, x stays as it
		 * was not offered, c is dropped, then b is added, giving [a, x, b].
		 */
		private void setColumns(Workspace<?> workspace, List<String> ids, SelectableTableModel chosen) {
			List<String> selected = new ArrayList<String>();
			for (int i = 0; i < ids.size(); i++) {
				if (chosen.isSelected(i)) {
					selected.add(ids.get(i));
				}
			}
			ColumnsProperties properties = workspace.getColumnProperties();
			// Copied before removeAll so the old entries can still be walked and re-added.
			List<IColumnsProperty> old = new ArrayList<IColumnsProperty>(properties.getList());
			properties.removeAll(old);
			for (IColumnsProperty property : old) {
				if (!ids.contains(property.getColumnIdentifier()) || selected.remove(property.getColumnIdentifier())) {
					properties.add(property);
				}
			}
			for (String id : selected) {
				workspace.addColumnProperty(id, 100);
			}
		}

		/**
		 * Records a condition and its display line at the same index. Example: HOME_PAGE_OPERATION
		 * has index 1, so the line reads the column name, the localized "is a home page", then the
		 * value; an operation not in OPERATIONS gets index -1 and falls back to "equals"; a null
		 * value adds nothing.
		 */
		private void addFilter(List<Object[]> filters, DefaultListModel<String> names, String id, Operation operation, Object value) {
			filters.add(new Object[] {id, operation, value});
			// An identifier with no display name, such as one from a stored condition on a column
			// not offered, is shown raw.
			String column = columns().containsKey(id) ? columns().get(id) : id;
			int index = OPERATIONS.indexOf(operation);
			names.addElement(column + " " + text(OPERATION_NAMES[index < 0 ? 2 : index]) + (value == null ? "" : " " + value));
		}

		/**
		 * Compares against each workspace's localized description, including the workspace being
		 * edited.
		 */
		private boolean isNameExists(String name) {
			for (Workspace<?> workspace : getRecords()) {
				if (workspace.getDescription().equals(name)) {
					return true;
				}
			}
			return false;
		}

		private static JButton button(JPanel panel, String text, String name) {
			JButton button = new LocalizedButton(new CommonsStringKey(text), name);
			panel.add(button);
			return button;
		}

		protected CopyPaste<Workspace> getCopyPaste() {
			return null;
		}
	}
}
