package com.calnobex.commons.gui.ctable.viewsets.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.types.operations.Operation;
import com.calnobex.commons.gui.ctable.filter.CompositeTableRowFilter;
import com.calnobex.commons.localization.stringkey.StringKey;

/**
 * A saved table view (its name, columns, row filter and grouping column); it adds itself to its list.
 *
 * @param <T> row record type
 */
public class Workspace<T> extends Record {
	private static final long serialVersionUID = 1L;

	private final StringKey name;
	private final ColumnsProperties columnProperties = new ColumnsProperties(this);
	private CompositeTableRowFilter<?> filter;
	private String groupByIdentifier;

	/** The two booleans and the column identifier have no meaning fixed by the callers; they are accepted and not used. */
	public Workspace(WorkspacesList parent, StringKey name, boolean unused1, String unusedColumnIdentifier, boolean unused2) {
		super(parent);
		this.name = name;
		parent.add(this);
	}

	/** As the String form, with the key of {@code field}. */
	public Workspace(WorkspacesList parent, StringKey name, boolean unused1, Field<?, ?> unusedField, boolean unused2) {
		this(parent, name, unused1, unusedField.getKey(), unused2);
	}

	/** The name shown for this view. */
	public String getDescription() {
		return name.getString();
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
