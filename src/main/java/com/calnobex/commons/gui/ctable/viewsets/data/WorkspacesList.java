/*
 * Keeps a collection's workspaces and finds which of them use given fields, either as a shown
 * column or in a row filter condition. Both the query and the removal turn the fields into a set
 * of keys first, then match each column identifier and condition identifier against that set.
 */
package com.calnobex.commons.gui.ctable.viewsets.data;

import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.gui.ctable.filter.CompositeTableRowFilter;
import com.calnobex.commons.gui.ctable.filter.FieldTableRowFilter;
import com.calnobex.commons.gui.ctable.viewsets.IColumnsProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WorkspacesList extends RecordList<Workspaces, Workspace> {
	private static final long serialVersionUID = 1L;

	public WorkspacesList(Workspaces parent) {
		super(parent);
	}

	public synchronized boolean isEmpty() {
		return getList().isEmpty();
	}

	/**
	 * Returns the workspaces that show or filter on any of the fields, in list order; an empty
	 * field array gives an empty result.
	 */
	public Collection<Workspace> getWorkspaceUseFields(Field<?, ?>[] fields) {
		Set<String> keys = keys(fields);
		List<Workspace> result = new ArrayList<>();
		for (Workspace workspace : this) {
			if (!columnsUsing(workspace, keys).isEmpty() || !filtersUsing(workspace, keys).isEmpty()) {
				result.add(workspace);
			}
		}
		return result;
	}

	/**
	 * Removes matching columns and filter conditions from every workspace; the filter object
	 * itself stays even when all its conditions are gone.
	 */
	public void removeColumns(Field<?, ?>[] fields) {
		Set<String> keys = keys(fields);
		for (Workspace workspace : this) {
			// Matches are gathered into a separate list first, so nothing is removed from a list
			// while it is being walked.
			workspace.getColumnProperties().removeAll(columnsUsing(workspace, keys));
			List<FieldTableRowFilter> filters = filtersUsing(workspace, keys);
			if (!filters.isEmpty()) {
				// filtersUsing returns a non-empty list only when the workspace has a filter, so
				// getFilter is not null here.
				workspace.getFilter().getTableRowFilters().removeAll(filters);
			}
		}
	}

	/**
	 * Duplicate keys collapse into one entry of the set.
	 */
	private static Set<String> keys(Field<?, ?>[] fields) {
		Set<String> keys = new HashSet<>();
		for (Field<?, ?> field : fields) {
			keys.add(field.getKey());
		}
		return keys;
	}

	private static List<IColumnsProperty> columnsUsing(Workspace<?> workspace, Set<String> keys) {
		List<IColumnsProperty> result = new ArrayList<>();
		for (IColumnsProperty property : workspace.getColumnProperties()) {
			if (keys.contains(property.getColumnIdentifier())) {
				result.add(property);
			}
		}
		return result;
	}

	/**
	 * A workspace with no filter gives an empty list.
	 */
	private static List<FieldTableRowFilter> filtersUsing(Workspace<?> workspace, Set<String> keys) {
		List<FieldTableRowFilter> result = new ArrayList<>();
		CompositeTableRowFilter<?> filter = workspace.getFilter();
		if (filter != null) {
			for (FieldTableRowFilter rowFilter : filter.getTableRowFilters()) {
				if (keys.contains(rowFilter.getColumnIdentifier())) {
					result.add(rowFilter);
				}
			}
		}
		return result;
	}
}
