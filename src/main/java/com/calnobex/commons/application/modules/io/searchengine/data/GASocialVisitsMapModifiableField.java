/*
 * Defines a modifiable field whose value is a GASocialVisitsMap, on records of the class the
 * caller supplies.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.field.ModifiableField;

public class GASocialVisitsMapModifiableField<T> extends ModifiableField<T, GASocialVisitsMap> {
	private static final long serialVersionUID = 1L;

	public GASocialVisitsMapModifiableField(Class<T> recordClass) {
		super("", recordClass, GASocialVisitsMap.class);
	}
}
