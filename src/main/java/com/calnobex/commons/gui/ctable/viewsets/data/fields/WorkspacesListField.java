/*
 * Declares a modifiable record field, for records of the given class, whose value is a
 * WorkspacesList, passing that class to the base as the value type.
 */
package com.calnobex.commons.gui.ctable.viewsets.data.fields;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.gui.ctable.viewsets.data.WorkspacesList;

public class WorkspacesListField<T extends RecordBean> extends ModifiableField<T, WorkspacesList> {
	private static final long serialVersionUID = 1L;

	public WorkspacesListField(Class<T> recordClass) {
		super("", recordClass, WorkspacesList.class);
	}
}
