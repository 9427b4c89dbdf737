/*
 * Declares a record field, for records of the given class, whose value is a workspace.
 */
package com.calnobex.commons.gui.ctable.viewsets.data.fields;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspace;

public class ActiveWorkspaceField<T extends RecordBean> extends RecordBeanField<T, Workspace<?>> {
	private static final long serialVersionUID = 1L;

	public ActiveWorkspaceField(Class<T> recordClass) {
		super("", recordClass);
	}
}
