package com.calnobex.commons.data.field;

import java.awt.Color;

/**
 * A record field holding a Color.
 *
 * @param <T> record type
 */
public class ColorValueField<T> extends RecordBeanField<T, Color> {
	private static final long serialVersionUID = 1L;

	public ColorValueField(String name, Class<T> recordClass) {
		super(name, recordClass);
	}
}
