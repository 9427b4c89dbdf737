/*
 * A modifiable record field typed to hold Workspaces; the constructor fixes that value class and
 * passes the name and record class through.
 */
package com.calnobex.commons.application.data.fields;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspaces;

public class WorkspacesField<T extends RecordBean> extends ModifiableField<T, Workspaces> {
	private static final long serialVersionUID = 1L;

	public WorkspacesField(String name, Class<T> recordClass) {
		super(name, recordClass, Workspaces.class);
	}
}
