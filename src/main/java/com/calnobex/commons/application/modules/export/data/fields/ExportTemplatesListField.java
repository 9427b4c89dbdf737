/*
 * Modifiable field of a record bean class whose value type is ExportTemplatesList; it passes an
 * empty string as the first constructor argument with the two classes.
 */
package com.calnobex.commons.application.modules.export.data.fields;

import com.calnobex.commons.application.modules.export.data.ExportTemplatesList;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

public class ExportTemplatesListField<T extends RecordBean> extends ModifiableField<T, ExportTemplatesList> {
	private static final long serialVersionUID = 1L;

	public ExportTemplatesListField(Class<T> recordClass) {
		super("", recordClass, ExportTemplatesList.class);
	}
}
