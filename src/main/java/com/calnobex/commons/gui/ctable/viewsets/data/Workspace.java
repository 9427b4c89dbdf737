package com.calnobex.commons.gui.ctable.viewsets.data;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.types.operations.Operation;
import com.calnobex.commons.gui.ctable.filter.CompositeTableRowFilter;
import com.calnobex.commons.localization.stringkey.StringKey;

/**
 * A saved table view (its name, columns, row filter, sort column and grouping column); it adds itself to its list.
 *
 * @param <T> row record type
 */
public class Workspace<T> extends RecordBean {
	private static final long serialVersionUID = 1L;

	private StringKey name;
	private final ColumnsProperties columnProperties = new ColumnsProperties(this);
	private CompositeTableRowFilter<?> filter;
	private String groupByIdentifier;
	private final boolean grouped;
	private final String sortColumnIdentifier;
	private final boolean ascending;

	/** Rows grouped (under the grouping column) or not, sorted on a column (none: null), ascending or not. */
	public Workspace(WorkspacesList parent, StringKey name, boolean grouped, String sortColumnIdentifier, boolean ascending) {
		super(parent);
		this.name = name;
		this.grouped = grouped;
		this.sortColumnIdentifier = sortColumnIdentifier;
		this.ascending = ascending;
		parent.add(this);
	}

	/** As the String form, sorted on the column of {@code field}. */
	public Workspace(WorkspacesList parent, StringKey name, boolean grouped, Field<?, ?> sortField, boolean ascending) {
		this(parent, name, grouped, sortField.getKey(), ascending);
	}

	/** The name shown for this view. */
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

	/** Appends a column. */
	public void addColumnProperty(String columnIdentifier, int width) {
		columnProperties.add(new ColumnsProperty(columnProperties, columnIdentifier, width));
	}

	/** The row filter, or null if rows are not filtered. */
	public CompositeTableRowFilter<?> getFilter() {
		return filter;
	}

	public void setFilter(CompositeTableRowFilter<?> filter) {
		this.filter = filter;
		markModified();
	}

	/** Filters the rows on one field. */
	public void setFilter(Field<?, ?> field, Operation operation, Object value) {
		setFilter(new CompositeTableRowFilter<T>(this, field, operation, value));
	}

	public void setGroupByIdentifier(String groupByIdentifier) {
		this.groupByIdentifier = groupByIdentifier;
		markModified();
	}
}
