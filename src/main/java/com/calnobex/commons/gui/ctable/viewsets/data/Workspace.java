/*
 * Holds one saved table view: a localized name, an ordered set of column entries, an optional
 * composite row filter, a grouping column, and a fixed sort column and direction. Creating a
 * workspace registers it with its parent list at once. Each setter reports its change through
 * markModified. Only name, filter and grouping can be replaced after construction; columns are
 * changed through the ColumnsProperties object the workspace owns.
 */
package com.calnobex.commons.gui.ctable.viewsets.data;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.types.operations.Operation;
import com.calnobex.commons.gui.ctable.filter.CompositeTableRowFilter;
import com.calnobex.commons.localization.stringkey.StringKey;

public class Workspace<T> extends RecordBean {
	private static final long serialVersionUID = 1L;

	private StringKey name;
	/**
	 * Created with this workspace as parent and never replaced, so callers always edit the same
	 * column object.
	 */
	private final ColumnsProperties columnProperties = new ColumnsProperties(this);
	private CompositeTableRowFilter<?> filter;
	private String groupByIdentifier;
	private final boolean grouped;
	private final String sortColumnIdentifier;
	private final boolean ascending;

	public Workspace(WorkspacesList parent, StringKey name, boolean grouped, String sortColumnIdentifier, boolean ascending) {
		super(parent);
		this.name = name;
		this.grouped = grouped;
		this.sortColumnIdentifier = sortColumnIdentifier;
		this.ascending = ascending;
		// Registration happens inside the constructor, so creating a workspace is enough to put it
		// into the list.
		parent.add(this);
	}

	public Workspace(WorkspacesList parent, StringKey name, boolean grouped, Field<?, ?> sortField, boolean ascending) {
		// Stores the field's key as the sort column identifier.
		this(parent, name, grouped, sortField.getKey(), ascending);
	}

	public String getDescription() {
		return name.getString();
	}

	public void setName(StringKey name) {
		this.name = name;
		markModified();
	}

	public String getSortColumnIdentifier() {
		return sortColumnIdentifier;
	}

	public boolean isAscending() {
		return ascending;
	}

	public ColumnsProperties getColumnProperties() {
		return columnProperties;
	}

	public void addColumnProperty(String columnIdentifier, int width) {
		columnProperties.add(new ColumnsProperty(columnProperties, columnIdentifier, width));
	}

	public CompositeTableRowFilter<?> getFilter() {
		return filter;
	}

	public void setFilter(CompositeTableRowFilter<?> filter) {
		this.filter = filter;
		markModified();
	}

	/**
	 * Builds a filter owned by this workspace from one field condition and installs it through
	 * setFilter, so the change is marked as well.
	 */
	public void setFilter(Field<?, ?> field, Operation operation, Object value) {
		setFilter(new CompositeTableRowFilter<T>(this, field, operation, value));
	}

	public void setGroupByIdentifier(String groupByIdentifier) {
		this.groupByIdentifier = groupByIdentifier;
		markModified();
	}
}
