/*
 * A modifiable field that holds a UseSearchEngineFactorList inside a record of the given class,
 * with an empty field name.
 */
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.data.field.ModifiableField;

public class UseSearchEngineFactorsListField<T> extends ModifiableField<T, UseSearchEngineFactorList> {
	private static final long serialVersionUID = 1L;

	public UseSearchEngineFactorsListField(Class<T> recordClass) {
		super("", recordClass, UseSearchEngineFactorList.class);
	}
}
