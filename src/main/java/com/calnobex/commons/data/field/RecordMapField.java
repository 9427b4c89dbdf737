/*
 * Field bound to one fixed map key: getObject casts the record to RecordMap and returns that key's
 * entry, or null when absent.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.RecordMap;
import com.calnobex.commons.data.field.types.Type;

public class RecordMapField<R, K, V> extends TypifiedField<R, V> {
	private static final long serialVersionUID = 1L;

	private final K mapKey;

	public RecordMapField(Type<?> keyType, Type<?> valueType, K mapKey) {
		super("");
		this.mapKey = mapKey;
	}

	@Override
	public Object getObject(Object record) {
		return ((RecordMap<?, ?>) record).get(mapKey);
	}
}
